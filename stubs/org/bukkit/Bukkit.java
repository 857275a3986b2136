// Stand-in for the Bukkit API's Bukkit and for the Minecraft server: two players, commands printed.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    /**
     * Two fixed players who never join or leave, unlike a live server's online list.
     */
    private static final List<Player> players = List.of(new Player("Alex"), new Player("Steve"));
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final CommandSender console = message -> System.out.println("console: " + message);

    public static List<Player> getOnlinePlayers() {
        return players;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static void dispatchCommand(CommandSender sender, String commandLine) {
        // Prints the command line instead of running it, unlike Bukkit.
        System.out.println("/" + commandLine);
    }

    public static void broadcastMessage(String message) {
        players.forEach(player -> player.sendMessage(message));
    }

    // Enables the plug-in named by args[0], then 20 times a second runs a typed console command and ticks, until "stop".
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(args[0]).getConstructor().newInstance();
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; !line.equals("stop"); line = in.ready() ? in.readLine().trim() : "") {
            String[] words = line.split(" +");
            plugin.getCommand(words[0]).execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
            scheduler.tick();
            Thread.sleep(50);
        }
        plugin.onDisable();
    }
}

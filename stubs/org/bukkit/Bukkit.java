// Stand-in for the Bukkit API's Bukkit and for the Minecraft server: two players, commands printed.
package org.bukkit;

import java.util.List;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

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
        System.out.println("/" + commandLine);
    }

    public static void broadcastMessage(String message) {
        players.forEach(player -> player.sendMessage(message));
    }
}

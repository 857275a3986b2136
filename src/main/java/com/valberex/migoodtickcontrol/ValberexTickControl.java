/*
 * A Bukkit plugin whose randomizetick command turns on or off a once-per-second timer. While on,
 * the timer shows a countdown and the current rate on every player's action bar. Every 60 real
 * seconds it sets the server tick rate to a random value through console commands. The command
 * handler, the timer and the reset path share the enabled flag, start time, task id and current
 * rate, and disabling restores rate 20 and keepInventory false.
 */
package com.valberex.migoodtickcontrol;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class ValberexTickControl extends JavaPlugin implements CommandExecutor {

    private boolean enabled = false;
    private long startTime;
    /**
     * A value of -1 means no timer has been scheduled yet.
     */
    private int taskID = -1;
    private int currentTickRate = 20;

    @Override
    public void onEnable() {
        this.getCommand("randomizetick").setExecutor(this);
        getLogger().info("enabled! the ticks will be randomized every 60 secs! ");
    }

    @Override
    public void onDisable() {
        disableTask();
        getLogger().info("disabled randomized ticks.");
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length != 1) {
            sender.sendMessage("§cUsage: /randomizetick <true|false>");
            return false;
        }

        // Only "true", in any letter case, enables; any other word, such as "yes", takes the
        // disable path.
        boolean enable = Boolean.parseBoolean(args[0]);

        if (enable) {
            startTask();
        } else {
            disableTask();
        }

        sender.sendMessage(enable ? "§aRandom tick adjustments enabled." : "§cRandom tick adjustments disabled.");

        return true;
    }

    private void startTask() {
        // Stops a second timer from starting, so a repeated "true" neither duplicates the task nor
        // restarts the countdown.
        if (enabled) return;
        enabled = true;
        startTime = System.currentTimeMillis();

        // runs once per second: shows the countdown and changes the tick rate every 60 seconds
        taskID = new BukkitRunnable() {
            @Override
            public void run() {
                if (!enabled) {
                    cancel();
                    return;
                }

                long elapsed = System.currentTimeMillis() - startTime;
                // Example: 45,300 ms elapsed gives 45, so 15 is shown; the clamp keeps a late run
                // from showing a negative number.
                int remaining = (int) Math.max(0, 60 - (elapsed / 1000));
                String msg = "§bnext tick change in " + remaining + "s Current tick rate:" + currentTickRate;

                for (Player player : Bukkit.getOnlinePlayers()) {
                    player.sendActionBar(msg);

                    // The timer period is 20 ticks and the effects last 40, so each refresh lands
                    // before the previous effect expires.
                    if (currentTickRate > 20) {
                        refreshEffects(player);
                    }
                }

                // The window uses wall-clock time, so a change always comes after 60 real seconds
                // whatever the tick rate.
                if (elapsed >= 60000) {
                    startTime = System.currentTimeMillis();
                    changeTickRate();
                }
            }
        }.runTaskTimer(this, 0L, 20L).getTaskId();
    }

    private void disableTask() {
        enabled = false;
        if (taskID != -1) Bukkit.getScheduler().cancelTask(taskID);
        currentTickRate = 20;
        // Runs even if the timer was never started, for example on plugin shutdown, so the server
        // always returns to its defaults.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tick rate 20");
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule keepInventory false");
        Bukkit.broadcastMessage("§cthe randomizer has been disabled.");
    }

    private void changeTickRate() {
        // Math.random() is in [0, 1), so this yields 1 to 1000.
        currentTickRate = (int) (Math.random() * 1000) + 1;

        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tick rate " + currentTickRate);
        // inventories are kept at tick rates of 30 and above
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule keepInventory " + (currentTickRate >= 30));
        Bukkit.broadcastMessage("§e[tickrandomizer] §fgood luck! cause the tick rate is now §b" + currentTickRate);

        if (currentTickRate > 20) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                refreshEffects(player);
            }
        }
    }

    private void refreshEffects(Player player) {
        // Example: at rate 300 the amplifier is 254; at rate 21 it is 20.
        int level = Math.min(currentTickRate, 255) - 1; // cap the effect amplifier
        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 40, level, true, false, true));
        player.addPotionEffect(new PotionEffect(PotionEffectType.HASTE, 40, level, true, false, true));
    }
}

// Stand-in for the Bukkit API's BukkitRunnable: a timer of the stand-in scheduler.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;

public abstract class BukkitRunnable implements Runnable {

    int taskId;
    long wait;
    long period;

    public BukkitRunnable runTaskTimer(Object plugin, long delay, long period) {
        wait = delay;
        this.period = period;
        taskId = Bukkit.getScheduler().add(this);
        return this;
    }

    public int getTaskId() {
        return taskId;
    }

    public void cancel() {
        Bukkit.getScheduler().cancelTask(taskId);
    }
}

// Stand-in for the Bukkit API's BukkitScheduler: tick() is one game tick, running the timers due.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BukkitScheduler {

    private final Map<Integer, BukkitRunnable> tasks = new HashMap<>();
    private int lastId;

    int add(BukkitRunnable task) {
        tasks.put(++lastId, task);
        return lastId;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    public void tick() {
        for (BukkitRunnable task : new ArrayList<>(tasks.values())) {
            if (task.wait-- == 0) {
                task.wait = task.period - 1;
                task.run();
            }
        }
    }
}

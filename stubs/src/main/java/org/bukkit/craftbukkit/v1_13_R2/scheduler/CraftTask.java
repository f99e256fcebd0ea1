// Stand-in for CraftBukkit 1.13.2: a scheduled task.
package org.bukkit.craftbukkit.v1_13_R2.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

public class CraftTask implements BukkitTask {
    private final int id;
    private final Plugin plugin;
    final Runnable task;
    final long period;
    long nextRun;
    private volatile boolean cancelled;

    CraftTask(int id, Plugin plugin, Runnable task, long nextRun, long period) {
        this.id = id;
        this.plugin = plugin;
        this.task = task;
        this.nextRun = nextRun;
        this.period = period;
    }

    @Override
    public int getTaskId() {
        return id;
    }

    @Override
    public Plugin getOwner() {
        return plugin;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        // Only sets a flag that the scheduler checks when the task is due, while CraftBukkit
        // cancels through the scheduler.
        cancelled = true;
    }
}

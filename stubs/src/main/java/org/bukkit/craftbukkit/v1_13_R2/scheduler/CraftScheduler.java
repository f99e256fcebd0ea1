// Stand-in for CraftBukkit 1.13.2: the scheduler.
package org.bukkit.craftbukkit.v1_13_R2.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Sync tasks run in the main thread's tick (a delay of 0 or 1 means the next tick); async tasks run on
 * other threads, and the server can wait for those submitted so far.
 */
public class CraftScheduler implements BukkitScheduler {
    private final Server server;
    private final PriorityQueue<CraftTask> pending = new PriorityQueue<>(
            Comparator.comparingLong((CraftTask t) -> t.nextRun).thenComparingInt(CraftTask::getTaskId));
    private final List<CraftTask> asyncTasks = new ArrayList<>();
    private final List<Future<?>> asyncRuns = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "Scheduler async");
        t.setDaemon(true);
        return t;
    });
    private int ids;
    private long currentTick;

    public CraftScheduler(Server server) {
        this.server = server;
    }

    /**
     * Unlike CraftBukkit's scheduler, no task method here checks that the plugin is enabled or
     * that the arguments are non-null, so a disabled plugin can still schedule tasks.
     */
    private synchronized CraftTask sync(Plugin plugin, Runnable task, long delay, long period) {
        CraftTask t = new CraftTask(++ids, plugin, task, currentTick + Math.max(delay, 0), period == 0 ? 1 : period);
        pending.add(t);
        return t;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return sync(plugin, task, 0, -1);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return sync(plugin, task, delay, -1);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return sync(plugin, task, delay, period);
    }

    @Override
    public synchronized BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        CraftTask t = new CraftTask(++ids, plugin, task, currentTick, -1);
        asyncTasks.add(t);
        // CraftBukkit queues async tasks and hands them to its thread pool at the next heartbeat,
        // but this submits them at once, so a task can start before any tick.
        asyncRuns.add(executor.submit(() -> {
            if (!t.isCancelled()) {
                run(t);
            }
        }));
        return t;
    }

    @Override
    public synchronized void cancelTasks(Plugin plugin) {
        for (CraftTask t : pending) {
            if (t.getOwner() == plugin) {
                t.cancel();
            }
        }
        for (CraftTask t : asyncTasks) {
            if (t.getOwner() == plugin) {
                t.cancel();
            }
        }
    }

    /** One tick: runs the sync tasks due by now (those scheduled during it wait for the next tick). */
    public void mainThreadHeartbeat() {
        // CraftBukkit's heartbeat is given the tick number by the server, but here the scheduler
        // counts ticks itself, one per call.
        List<CraftTask> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            while (!pending.isEmpty() && pending.peek().nextRun <= currentTick) {
                due.add(pending.poll());
            }
        }
        for (CraftTask t : due) {
            if (t.isCancelled()) {
                continue;
            }
            run(t);
            if (t.period > 0 && !t.isCancelled()) {
                synchronized (this) {
                    t.nextRun = currentTick + t.period;
                    pending.add(t);
                }
            }
        }
    }

    private void run(CraftTask t) {
        try {
            t.task.run();
        } catch (Throwable e) {
            server.getLogger().log(Level.WARNING, "Task #" + t.getTaskId() + " for "
                    + t.getOwner().getDescription().getFullName() + " generated an exception", e);
        }
    }

    /** Waits until every async task submitted so far (and any they submit) has finished. */
    public void awaitAsync() {
        while (true) {
            Future<?> f;
            synchronized (this) {
                if (asyncRuns.isEmpty()) {
                    asyncTasks.clear();
                    return;
                }
                f = asyncRuns.remove(0);
            }
            try {
                f.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            } catch (ExecutionException e) {
                e.printStackTrace(System.out);
            }
        }
    }

    public void shutdown() {
        executor.shutdown();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

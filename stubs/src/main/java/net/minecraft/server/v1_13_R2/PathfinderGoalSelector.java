// Stand-in for the 1.13.2 server internals: runs AI goals by priority.
package net.minecraft.server.v1_13_R2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class PathfinderGoalSelector {
    private final Set<PathfinderGoalSelectorItem> b = new LinkedHashSet<>();
    private final Set<PathfinderGoalSelectorItem> c = new LinkedHashSet<>();

    /** Adds a goal at a priority (lower runs first). */
    public void a(int priority, PathfinderGoal goal) {
        b.add(new PathfinderGoalSelectorItem(priority, goal));
    }

    /** Removes a goal, stopping it if it runs. */
    public void a(PathfinderGoal goal) {
        PathfinderGoalSelectorItem item = new PathfinderGoalSelectorItem(0, goal);
        if (c.remove(item)) {
            goal.d();
        }
        b.remove(item);
    }

    /**
     * One tick over a snapshot of the goals: a running goal whose b() fails stops; a waiting goal starts when
     * no running goal of a better or equal priority shares a mutex bit and its a() holds (running worse ones
     * sharing a bit stop first); then every running goal ticks. A goal no longer in b stops.
     */
    public void doTick() {
        // Starts are checked every tick; the game's selector checks them only every third tick.
        for (PathfinderGoalSelectorItem item : new ArrayList<>(b)) {
            if (!b.contains(item)) {
                continue;
            }
            if (c.contains(item)) {
                if (!item.a.b()) {
                    c.remove(item);
                    item.a.d();
                }
            } else if (canUse(item) && item.a.a() && b.contains(item)) {
                // Worse running goals sharing a bit always stop here; the game's selector stops
                // them only when they are interruptible.
                for (PathfinderGoalSelectorItem running : new ArrayList<>(c)) {
                    if ((running.a.h() & item.a.h()) != 0) {
                        c.remove(running);
                        running.a.d();
                    }
                }
                c.add(item);
                item.a.c();
            }
        }
        for (PathfinderGoalSelectorItem item : new ArrayList<>(c)) {
            if (!b.contains(item)) {
                c.remove(item);
                item.a.d();
            } else if (c.contains(item)) {
                item.a.e();
            }
        }
    }

    private boolean canUse(PathfinderGoalSelectorItem item) {
        for (PathfinderGoalSelectorItem running : c) {
            if (running.b <= item.b && (running.a.h() & item.a.h()) != 0) {
                return false;
            }
        }
        return true;
    }

    public static class PathfinderGoalSelectorItem {
        public final PathfinderGoal a;
        public final int b;

        public PathfinderGoalSelectorItem(int priority, PathfinderGoal goal) {
            this.b = priority;
            this.a = goal;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PathfinderGoalSelectorItem && ((PathfinderGoalSelectorItem) o).a == a;
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }
}

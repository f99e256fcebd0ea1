// Stand-in (compile only) for the 1.12 (v1_12_R1) server internals.
package net.minecraft.server.v1_12_R1;

import java.util.HashSet;
import java.util.Set;

public class PathfinderGoalSelector {
    private final Set<PathfinderGoalSelectorItem> b = new HashSet<>();
    public void a(int i, PathfinderGoal g) { b.add(new PathfinderGoalSelectorItem(i, g)); }
    /**
     * Empty here, unlike the server, where this runs the goals each tick.
     */
    public void a() {}
    public static class PathfinderGoalSelectorItem {
        public final PathfinderGoal a;
        public final int b;
        public PathfinderGoalSelectorItem(int b, PathfinderGoal a) { this.a = a; this.b = b; }
    }
}

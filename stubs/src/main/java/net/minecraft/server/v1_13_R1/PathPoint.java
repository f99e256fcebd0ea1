// Stand-in (compile only) for the 1.13 (v1_13_R1) server internals.
package net.minecraft.server.v1_13_R1;

public class PathPoint {
    public PathPoint(int x, int y, int z) {}
    public static int b(int x, int y, int z) { return 0; }
}

// Stand-in for the 1.13.2 server internals: a point of a path.
package net.minecraft.server.v1_13_R2;

public class PathPoint {
    public final int a;
    public final int b;
    public final int c;

    public PathPoint(int x, int y, int z) {
        this.a = x;
        this.b = y;
        this.c = z;
    }

    /** A hash of the coordinates. */
    public static int b(int x, int y, int z) {
        return (x * 31 + y) * 31 + z;
    }
}

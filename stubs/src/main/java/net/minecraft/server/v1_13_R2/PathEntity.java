// Stand-in for the 1.13.2 server internals: a path of points.
package net.minecraft.server.v1_13_R2;

public class PathEntity {
    private final PathPoint[] points;

    public PathEntity(PathPoint[] points) {
        this.points = points;
    }
}

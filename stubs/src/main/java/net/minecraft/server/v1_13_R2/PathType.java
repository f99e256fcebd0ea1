// Stand-in for the 1.13.2 server internals: what a path point is.
package net.minecraft.server.v1_13_R2;

public enum PathType {
    BLOCKED, OPEN, WALKABLE, WATER, LAVA
}

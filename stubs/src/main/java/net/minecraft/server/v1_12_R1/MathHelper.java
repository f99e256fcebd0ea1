// Stand-in (compile only) for the 1.12 (v1_12_R1) server internals.
package net.minecraft.server.v1_12_R1;

public class MathHelper {
    public static int floor(double d) { return (int) Math.floor(d); }
    public static double c(double y, double x) { return Math.atan2(y, x); }
    public static float sqrt(double d) { return (float) Math.sqrt(d); }
}

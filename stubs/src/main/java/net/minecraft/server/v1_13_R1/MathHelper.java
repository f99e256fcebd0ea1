// Stand-in (compile only) for the 1.13 (v1_13_R1) server internals.
package net.minecraft.server.v1_13_R1;

public class MathHelper {
    public static final float a = (float) Math.sqrt(2);
    public static int floor(double d) { return (int) Math.floor(d); }
    public static double c(double y, double x) { return Math.atan2(y, x); }
    public static int d(float f) { return (int) Math.ceil(f); }
}

// Stand-in for the 1.13.2 server internals: maths helpers.
package net.minecraft.server.v1_13_R2;

public final class MathHelper {
    /** The square root of 2. */
    public static final float a = (float) Math.sqrt(2.0D);

    private MathHelper() {
    }

    public static int floor(double d) {
        return (int) Math.floor(d);
    }

    /** Ceiling. */
    public static int d(float f) {
        return (int) Math.ceil(f);
    }

    /** atan2(y, x). */
    public static double c(double y, double x) {
        return Math.atan2(y, x);
    }
}

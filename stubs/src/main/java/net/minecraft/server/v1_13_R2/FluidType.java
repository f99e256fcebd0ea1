// Stand-in for the 1.13.2 server internals: kinds of fluid.
package net.minecraft.server.v1_13_R2;

public class FluidType {
    public static final FluidType EMPTY = new FluidType();
    public static final FluidType WATER = new FluidType();
    public static final FluidType LAVA = new FluidType();
}

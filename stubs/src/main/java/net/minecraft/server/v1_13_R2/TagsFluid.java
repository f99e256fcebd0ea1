// Stand-in for the 1.13.2 server internals: the fluid tags.
package net.minecraft.server.v1_13_R2;

public final class TagsFluid {
    public static final Tag<FluidType> WATER = new Tag<>(FluidType.WATER);
    public static final Tag<FluidType> LAVA = new Tag<>(FluidType.LAVA);

    private TagsFluid() {
    }
}

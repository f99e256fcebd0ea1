// Stand-in for the 1.13.2 server internals: the fluid in a block.
package net.minecraft.server.v1_13_R2;

public class Fluid {
    private final FluidType type;

    public Fluid(FluidType type) {
        this.type = type;
    }

    /** Whether the fluid is of the tag. */
    public boolean a(Tag<FluidType> tag) {
        return tag.isTagged(type);
    }
}

// Stand-in for the 1.13.2 server internals: what a block is made of.
package net.minecraft.server.v1_13_R2;

public final class Material {
    public static final Material AIR = new Material(false, false);
    public static final Material WATER = new Material(false, true);
    public static final Material LAVA = new Material(false, true);
    public static final Material STONE = new Material(true, false);
    private final boolean solid;
    private final boolean liquid;

    private Material(boolean solid, boolean liquid) {
        this.solid = solid;
        this.liquid = liquid;
    }

    /** The material of a block of that Bukkit type. */
    public static Material of(org.bukkit.Material type) {
        return type == org.bukkit.Material.WATER ? WATER : type == org.bukkit.Material.LAVA ? LAVA : type.isSolid() ? STONE : AIR;
    }

    public boolean isLiquid() {
        return liquid;
    }

    public boolean isBuildable() {
        return solid;
    }
}

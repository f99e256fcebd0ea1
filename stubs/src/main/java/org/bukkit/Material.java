// Stand-in for the Bukkit API: the materials this plugin and the console use.
package org.bukkit;

public enum Material {
    // kind: 0 stackable item, 1 single item (tools, weapons, armour, stews), 2 solid block, 3 air or fluid
    AIR(3), WATER(3), LAVA(3), STONE(2), CHEST(2),
    WHITE_WOOL(2), ORANGE_WOOL(2), MAGENTA_WOOL(2), LIGHT_BLUE_WOOL(2), YELLOW_WOOL(2), LIME_WOOL(2), PINK_WOOL(2),
    GRAY_WOOL(2), LIGHT_GRAY_WOOL(2), CYAN_WOOL(2), PURPLE_WOOL(2), BLUE_WOOL(2), BROWN_WOOL(2), GREEN_WOOL(2),
    RED_WOOL(2), BLACK_WOOL(2),
    STICK(0), ARROW(0), BOW(1),
    WOODEN_SWORD(1), STONE_SWORD(1), GOLDEN_SWORD(1), IRON_SWORD(1), DIAMOND_SWORD(1),
    WOODEN_AXE(1), STONE_AXE(1), GOLDEN_AXE(1), IRON_AXE(1), DIAMOND_AXE(1),
    LEATHER_CHESTPLATE(1), CHAINMAIL_CHESTPLATE(1), GOLDEN_CHESTPLATE(1), IRON_CHESTPLATE(1), DIAMOND_CHESTPLATE(1),
    LEATHER_LEGGINGS(1), CHAINMAIL_LEGGINGS(1), GOLDEN_LEGGINGS(1), IRON_LEGGINGS(1), DIAMOND_LEGGINGS(1),
    LEATHER_BOOTS(1), CHAINMAIL_BOOTS(1), GOLDEN_BOOTS(1), IRON_BOOTS(1), DIAMOND_BOOTS(1),
    PORKCHOP(0), COOKED_BEEF(0), BAKED_POTATO(0), BEEF(0), CHICKEN(0), COD(0), ROTTEN_FLESH(0), RABBIT(0),
    POISONOUS_POTATO(0), RABBIT_STEW(1), MUSHROOM_STEW(1);

    private final int kind;

    Material(int kind) {
        this.kind = kind;
    }

    public int getMaxStackSize() {
        return kind == 1 ? 1 : 64;
    }

    public boolean isSolid() {
        return kind == 2;
    }

    public static Material matchMaterial(String name) {
        try {
            // Only exact enum names, with spaces as underscores, match; Bukkit also drops a
            // minecraft: prefix and non-word characters first.
            return valueOf(name.trim().toUpperCase(java.util.Locale.ROOT).replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

/*
 * Normalizes two corners into inclusive whole-block bounds once, at construction, and then answers
 * from those bounds. It gives the lowest layer, two opposite corners, and the block types
 * currently inside. The corners go through getBlockX and the like, so fractional positions fall to
 * the block that contains them. Only the first corner's world is kept.
 */
package io.github.quarovex.pg.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * The box of whole blocks between two corners, given in any order, in the first corner's world.
 */
public class Cuboid {

    private World world;
    private int minX, minY, minZ, maxX, maxY, maxZ;

    public Cuboid(Location a, Location b) {
        world = a.getWorld();
        // Example: corners at x 5 and x -2 give minX -2 and maxX 5, which is eight columns because
        // both ends are included.
        minX = Math.min(a.getBlockX(), b.getBlockX());
        minY = Math.min(a.getBlockY(), b.getBlockY());
        minZ = Math.min(a.getBlockZ(), b.getBlockZ());
        maxX = Math.max(a.getBlockX(), b.getBlockX());
        maxY = Math.max(a.getBlockY(), b.getBlockY());
        maxZ = Math.max(a.getBlockZ(), b.getBlockZ());
    }

    public int getLowerY() {
        return minY;
    }

    /**
     * Top layer, lowest X (west), highest Z (south).
     */
    public Location getUpperSW() {
        return new Location(world, minX, maxY, maxZ);
    }

    /**
     * Bottom layer, highest X (east), lowest Z (north).
     */
    public Location getLowerNE() {
        return new Location(world, maxX, minY, minZ);
    }

    /**
     * The distinct non-AIR block types inside the box, read from the world now, in the order first
     * met (X, then Y, then Z ascending).
     */
    public List<Material> getMaterials() {
        // A list rather than a set keeps the first-met order; contains() is a linear scan, but
        // only distinct types are ever added.
        List<Material> materials = new ArrayList<>();
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    // Reads the world live, so each call walks the whole volume again and reflects
                    // current blocks.
                    Material m = world.getBlockAt(x, y, z).getType();
                    if (m != Material.AIR && !materials.contains(m)) materials.add(m);
                }
            }
        }
        return materials;
    }
}

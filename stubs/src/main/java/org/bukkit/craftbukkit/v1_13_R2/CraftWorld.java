// Stand-in for CraftBukkit 1.13.2: the world.
package org.bukkit.craftbukkit.v1_13_R2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.v1_13_R2.WorldData;
import net.minecraft.server.v1_13_R2.WorldServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_13_R2.block.CraftBlock;
import org.bukkit.craftbukkit.v1_13_R2.block.CraftChest;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftInventory;
import org.bukkit.entity.Player;

/**
 * Blocks are kept in a map (all AIR at first) and each chest keeps a 27-slot inventory.
 */
public class CraftWorld implements World {
    private final CraftServer server;
    private final WorldServer world;
    private final Map<Long, Material> blocks = new ConcurrentHashMap<>();
    private final Map<Long, CraftInventory> chests = new ConcurrentHashMap<>();

    /**
     * Unlike CraftBukkit, where the server's WorldServer is made first and passed into CraftWorld,
     * this constructor builds its own WorldServer from just a name.
     */
    public CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.world = new WorldServer(new WorldData(name), this);
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    public WorldServer getHandle() {
        return world;
    }

    public CraftServer getServer() {
        return server;
    }

    @Override
    public String getName() {
        return world.worldData.getName();
    }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(key(x, y, z), Material.AIR);
    }

    /** Sets a block (within heights 0 to 255); a chest gets an empty inventory, which goes when the chest goes. */
    public void setType(int x, int y, int z, Material type) {
        if (y < 0 || y >= world.getHeight()) {
            return;
        }
        long k = key(x, y, z);
        if (type == Material.AIR) {
            blocks.remove(k);
        } else {
            blocks.put(k, type);
        }
        if (type != Material.CHEST) {
            chests.remove(k);
        } else if (!chests.containsKey(k)) {
            chests.put(k, new CraftInventory(new CraftChest(new CraftBlock(this, x, y, z)), 27, "Chest"));
        }
    }

    public CraftInventory getChestInventory(int x, int y, int z) {
        return chests.get(key(x, y, z));
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new CraftBlock(this, x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<>();
        for (Player p : server.getOnlinePlayers()) {
            if (p.getWorld() == this) {
                list.add(p);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + getName() + "}";
    }
}

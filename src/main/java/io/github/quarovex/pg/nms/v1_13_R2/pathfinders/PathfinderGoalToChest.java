package io.github.quarovex.pg.nms.v1_13_R2.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPC;

import java.util.HashMap;

import net.minecraft.server.v1_13_R2.BlockPosition;
import net.minecraft.server.v1_13_R2.Blocks;
import net.minecraft.server.v1_13_R2.EnumItemSlot;
import net.minecraft.server.v1_13_R2.PacketPlayOutBlockAction;
import net.minecraft.server.v1_13_R2.PathfinderGoal;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Walks the NPC to a nearby chest that holds items and empties it once the NPC is close.
 */
public class PathfinderGoalToChest extends PathfinderGoal {
    private NPC npc;
    private Location location;

    public PathfinderGoalToChest(NPC npc) {
        this.npc = npc;
    }

    @Override
    public boolean a() {
        // Check for if any nearby blocks (inc. the actual block) are a chest
        // If it's a chest that contains items, try and search it
        HashMap<Material, Block> farBlocks = getNearbyBlocks(npc.getBukkitEntity().getLocation(), 7);
        HashMap<Material, Block> nearBlocks = getNearbyBlocks(npc.getBukkitEntity().getLocation(), 2);
        // Within two blocks the chest is looted on the spot instead of being pathed to.
        if (nearBlocks.keySet().contains(Material.CHEST)) {
            Chest chest = (Chest) nearBlocks.get(Material.CHEST).getState();
            Inventory inventory = chest.getBlockInventory();
            if (!isChestEmpty(chest)) {
                setChest(chest, true);
                int slot = 0;
                // A chest block inventory has 27 slots. The loop stops early once the chest reads
                // empty.
                while (slot < 27 && !isChestEmpty(chest)) {
                    npc.addItem(inventory.getItem(slot), inventory);
                    slot++;
                }
                setChest(chest, false);
                npc.setItemSlot(EnumItemSlot.MAINHAND, false);
                npc.setItemSlot(EnumItemSlot.CHEST, false);
                npc.setItemSlot(EnumItemSlot.LEGS, false);
                npc.setItemSlot(EnumItemSlot.FEET, false);
            }
            // We don't need the rest or the NPC will still try and path chests
            return false;
        }
        if (farBlocks.keySet().contains(Material.CHEST)) {
            Chest chest = (Chest) farBlocks.get(Material.CHEST).getState();
            if (!isChestEmpty(chest)) {
                // Recorded for c(), which paths to one block past the chest along the X axis.
                location = chest.getLocation();
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The map holds one block per material. A later block of the same type overwrites an earlier
     * one, so the last chest with items in x, then y, then z order wins.
     */
    public static HashMap<Material, Block> getNearbyBlocks(Location location, int radius) {
        HashMap<Material, Block> blocks = new HashMap<>();
        for (int x = location.getBlockX() - radius; x <= location.getBlockX() + radius; x++) {
            for (int y = location.getBlockY() - radius; y <= location.getBlockY() + radius; y++) {
                for (int z = location.getBlockZ() - radius; z <= location.getBlockZ() + radius; z++) {
                    Block b = location.getWorld().getBlockAt(x, y, z);
                    // An empty chest is left out, so a chest with items in range is still found.
                    if (b.getType() != Material.CHEST || !isChestEmpty((Chest) b.getState())) {
                        blocks.put(b.getType(), b);
                    }
                }
            }
        }
        return blocks;
    }

    @Override
    public boolean b() {
        return !npc.getNavigation().p();
    }

    public void c() {
        npc.getNavigation().a(location.getX() + 1, location.getY(), location.getZ(), 1);
    }

    private static boolean isChestEmpty(Chest chest) {
        for (ItemStack i : chest.getBlockInventory()) {
            // Bukkit yields null for empty slots, so any non-null entry counts as an item.
            if (i != null) {
                return false;
            }
        }
        return true;
    }

    private void setChest(Chest c, boolean open) {
        Location l = c.getLocation();
        BlockPosition b = new BlockPosition(l.getX(), l.getY(), l.getZ());
        // Only sends the lid animation to every player in the NPC's world; the block itself is
        // unchanged.
        PacketPlayOutBlockAction packet = new PacketPlayOutBlockAction(b, Blocks.CHEST, 1, open ? 1 : 0);
        for (Player p : Bukkit.getWorld(npc.world.worldData.getName()).getPlayers()) {
            ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
        }
    }
}

/*
 * Goal that makes an NPC empty nearby chests. Each a() call scans the blocks around the NPC. A
 * chest holding items within 2 blocks is emptied on the spot through npc.addItem, with open and
 * close packets sent to the world's players, and a() returns false. Otherwise a chest holding
 * items within 7 blocks becomes location, a() returns true and c() sends the navigation toward it.
 */
package io.github.quarovex.pg.nms.v1_12_R1.pathfinders;

import io.github.quarovex.pg.nms.v1_12_R1.npcutils.NPC;

import java.util.HashMap;

import net.minecraft.server.v1_12_R1.BlockPosition;
import net.minecraft.server.v1_12_R1.Blocks;
import net.minecraft.server.v1_12_R1.EnumItemSlot;
import net.minecraft.server.v1_12_R1.PacketPlayOutBlockAction;
import net.minecraft.server.v1_12_R1.PathfinderGoal;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PathfinderToChest extends PathfinderGoal {

    private NPC npc;
    private Location location;

    public PathfinderToChest(NPC npc) {
        this.npc = npc;
    }

    @Override
    public boolean a() {
        // Radius 7 scans 15 × 15 × 15 = 3375 blocks and radius 2 scans 5 × 5 × 5 = 125, on every
        // a() call.
        HashMap<Material, Block> farBlocks = getNearbyBlocks(npc.getBukkitEntity().getLocation(), 7);
        HashMap<Material, Block> nearBlocks = getNearbyBlocks(npc.getBukkitEntity().getLocation(), 2);
        if (nearBlocks.keySet().contains(Material.CHEST)) {
            // The map keeps one block per material, the last one scanned, so when several chests
            // qualify the one with the largest x, then y, then z is used.
            Chest chest = ((Chest) (nearBlocks.get(Material.CHEST)).getState());
            Inventory inventory = chest.getBlockInventory();
            if (!isChestEmpty(chest)) {
                this.setChest(chest, true);
                // 27 is the slot count of a single chest's block inventory; the emptiness check
                // ends the loop as soon as no slot holds an item.
                for (int i = 0; i < 27; i ++) {
                    if (isChestEmpty(chest)) {
                        break;
                    }
                    npc.addItem(inventory.getItem(i), inventory);
                }
                this.setChest(chest, false);
                npc.setItemSlot(EnumItemSlot.MAINHAND, false);
                npc.setItemSlot(EnumItemSlot.CHEST, false);
                npc.setItemSlot(EnumItemSlot.LEGS, false);
                npc.setItemSlot(EnumItemSlot.FEET, false);
            }
            // The chest is emptied in place, so false is returned and no movement starts.
            return false;
        } else if (farBlocks.keySet().contains(Material.CHEST)) {
            Chest chest = ((Chest) (farBlocks.get(Material.CHEST).getState()));
            if (!isChestEmpty(chest)) {
            location = chest.getLocation();
            return true;
            }
        }
        return false;
    }

    /**
     * Later blocks of the same material overwrite earlier ones, so each material present maps to
     * exactly one block.
     */
    public static HashMap<Material, Block> getNearbyBlocks(Location location, int radius) {
        HashMap<Material, Block> blocks = new HashMap<>();
        for(int x = location.getBlockX() - radius; x <= location.getBlockX() + radius; x++) {
            for(int y = (location.getBlockY() - radius); y <= (location.getBlockY() + radius); y++) {
                for(int z = location.getBlockZ() - radius; z <= location.getBlockZ() + radius; z++ ) {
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
    public boolean b()
    {
        return !npc.getNavigation().o();

    }

    @Override
    public void c()
    {
        // The target is one block past the chest in x, at speed 1.
        npc.getNavigation().a(location.getX() + 1, location.getY(), location.getZ(), 1D);
    }

    /**
     * Any non-null slot counts as an item, so the chest is empty only when every slot is null.
     */
    private static boolean isChestEmpty(Chest chest) {
        for (ItemStack item : chest.getBlockInventory()) {
            if (item != null) {
                return false;
            }
        }
        return true;
    }

    private void setChest(Chest chest, boolean open) {
        Location chestLocation = chest.getLocation();
        BlockPosition position = new BlockPosition(chestLocation.getX(), chestLocation.getY(), chestLocation.getZ());
        // The last value is 1 when opening and 0 when closing; only this packet is sent, and the
        // block itself is not changed here.
        PacketPlayOutBlockAction packet = new PacketPlayOutBlockAction(position, Blocks.CHEST, 1, open ? 1 : 0);
        for (Player player : Bukkit.getWorld(npc.world.worldData.getName()).getPlayers()) {
            ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
        }
    }
}

/*
 * Sends the NPC to a stocked chest and has it take the contents. a scans cubes of radius 7 and
 * radius 2 around the NPC. If a stocked chest is in the small cube, it shows the lid opening,
 * passes the slots to npc.addItem, shows it closing, calls setItemSlot for four slots and declines
 * to start. Otherwise a stocked chest in the large cube becomes the destination: c paths one block
 * past it on X, and b holds while getNavigation().p() is false. So the taking happens on a later a
 * call, once walking has brought the chest within two blocks.
 */
package io.github.quarovex.pg.nms.v1_13_R1.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R1.npcutils.NPC;

import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.server.v1_13_R1.BlockPosition;
import net.minecraft.server.v1_13_R1.Blocks;
import net.minecraft.server.v1_13_R1.EnumItemSlot;
import net.minecraft.server.v1_13_R1.PacketPlayOutBlockAction;
import net.minecraft.server.v1_13_R1.PathfinderGoal;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PathfinderGoalToChest extends PathfinderGoal {
    private NPC npc;
    private Location location;

    public PathfinderGoalToChest(NPC npc) {
        this.npc = npc;
    }

    @Override
    public boolean a() {
        HashMap<Material, Block> farBlocks = getNearbyBlocks(this.npc.getBukkitEntity().getLocation(), 7);
        HashMap<Material, Block> nearBlocks = getNearbyBlocks(this.npc.getBukkitEntity().getLocation(), 2);
        if (nearBlocks.keySet().contains(Material.CHEST)) {
            // Only one chest per scan is seen, since the map keeps only the last stocked chest
            // found.
            Chest chest = (Chest) (nearBlocks.get(Material.CHEST)).getState();
            Inventory inventory = chest.getBlockInventory();
            if (!isChestEmpty(chest)) {
                setChest(chest, true);
                // Stops after 27 slots, the size of a single chest's block inventory, or as soon
                // as the chest reads empty.
                for (int slot = 0; slot < 27 && !isChestEmpty(chest); slot++) {
                    npc.addItem(inventory.getItem(slot), inventory);
                }
                setChest(chest, false);
                npc.setItemSlot(EnumItemSlot.MAINHAND, false);
                npc.setItemSlot(EnumItemSlot.CHEST, false);
                npc.setItemSlot(EnumItemSlot.LEGS, false);
                npc.setItemSlot(EnumItemSlot.FEET, false);
            }
            // Returns false even after taking items, so the goal never walks while a chest is
            // already within reach.
            return false;
        } else if (farBlocks.keySet().contains(Material.CHEST)){
            Chest chest = (Chest) (farBlocks.get(Material.CHEST)).getState();
            if (!isChestEmpty(chest)) {
                location = chest.getLocation();
                return true;
            } else return false;
        } else {
            return false;
        }
    }

    public static HashMap<Material, Block> getNearbyBlocks(Location location, int radius){
        HashMap<Material, Block> blocks = new HashMap<>();
        // Scans (2r+1)³ blocks: 125 for radius 2 and 3375 for radius 7. Within a material a later
        // put replaces an earlier one, so the scan order of x, then y, then z decides which block
        // is kept.
        for(int x = location.getBlockX() - radius; x <= location.getBlockX() + radius; x++) {
            for(int y = location.getBlockY() - radius; y <= location.getBlockY() + radius; y++) {
                for(int z = location.getBlockZ() - radius; z <= location.getBlockZ() + radius; z++) {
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

    @Override
    public void c() {
        npc.getNavigation().a(location.getX() + 1, location.getY(), location.getZ(), 1);
    }

    /**
     * Stops at the first non-null stack and returns false; only an inventory that yields nothing
     * but nulls counts as empty.
     */
    private static boolean isChestEmpty(Chest chest){
        Iterator iterator = chest.getBlockInventory().iterator();

        ItemStack i;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            i = (ItemStack) iterator.next();
        } while(i == null);

        return false;
    }

    // Sends the chest open/close animation to every player in the NPC's world
    private void setChest(Chest c, boolean open) {
        Location l = c.getLocation();
        BlockPosition b = new BlockPosition(l.getX(), l.getY(), l.getZ());
        PacketPlayOutBlockAction packet = new PacketPlayOutBlockAction(b, Blocks.CHEST, 1, open ? 1 : 0);

        // The Bukkit world is found by the name in the NPC world's data, and every player in it
        // gets the packet, however far away.
        for (Player p : Bukkit.getWorld(npc.world.worldData.getName()).getPlayers()) {
            ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
        }
    }
}

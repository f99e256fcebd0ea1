/*
 * Walks a game player's NPC along a map's stops. Each a() call advances the player's stop count
 * when the NPC stands within 2 blocks of the next stop on X and Z. It then targets the following
 * stop, or the finish location when finish is set, and c() sends navigation there at speed 1. Once
 * the count reaches stopIndex, a() hands over through npc.setWalkingTurn and never starts the
 * goal.
 */
package io.github.quarovex.pg.nms.v1_13_R2.pathfinders;

import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.Map;
import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPC;

import java.util.HashMap;
import java.util.Set;

import net.minecraft.server.v1_13_R2.PathfinderGoal;

import org.bukkit.Location;
import org.bukkit.block.Block;

public class PathfinderGoalToStop extends PathfinderGoal {

    private GamePlayer player;
    private Map map;
    private int stopIndex;
    private NPC npc;
    private Location location;
    private boolean finish;

    public PathfinderGoalToStop(GamePlayer player, Map map, int stopIndex, boolean finish) {
        this.map = map;
        this.player = player;
        this.stopIndex = stopIndex;
        // The player's controller is cast directly, so anything other than an NPC throws
        // ClassCastException here.
        npc = (NPC) player.getNpcController();
        this.finish = finish;
    }

    public boolean a() {

        // Example: with getStop() at 2 and stopIndex 5, the NPC is checked against stop 3. On a
        // match the count becomes 3 and stop 4 becomes the target.
        if (player.getStop() < stopIndex) {
            // Let's check if the NPC is close to the target
            Location stopLocation = map.getStops().get(player.getStop() + 1).getLocation();
            // Height is ignored. Any block in the cube whose X and Z match the stop counts as
            // arrival.
            for (Location nearby : getNearbyBlocks(npc.getBukkitEntity().getLocation(), 2)) {
                if (nearby.getBlockX() == stopLocation.getBlockX() && nearby.getBlockZ() == stopLocation.getBlockZ()) {
                    // The break limits the advance to one stop per call.
                    player.setStop(player.getStop() + 1);
                    break;
                }
            }
            // Reads stop + 1 after any advance, so getStops() needs an entry up to stopIndex + 1.
            // With finish set, the finish location replaces it.
            location = map.getStops().get(player.getStop() + 1).getLocation();
            if (finish) {
                location = map.getFinish().getLocation();
            }
            // A null location keeps the goal from starting.
            return location != null;
        }
        // Reached when the stop count is at stopIndex or beyond; the goal then never starts.
        npc.setWalkingTurn(player, stopIndex, false, finish);
        return false;
    }

    /**
     * Collects block locations in a cube of side 2r + 1, so a radius of 2 yields 125 positions.
     */
    private static Set<Location> getNearbyBlocks(Location location, int radius) {
        HashMap<Location, Block> blocks = new HashMap<>();
        for(int x = location.getBlockX() - radius; x <= location.getBlockX() + radius; x++) {
            for(int y = location.getBlockY() - radius; y <= location.getBlockY() + radius; y++) {
                for(int z = location.getBlockZ() - radius; z <= location.getBlockZ() + radius; z++) {
                    Block block = location.getWorld().getBlockAt(x, y, z);
                    blocks.put(block.getLocation(), block);
                }
            }
        }
        return blocks.keySet();
    }

    @Override
    public boolean b() {
        return !npc.getNavigation().p();
    }

    public void c() {
        npc.getNavigation().a(location.getX(), location.getY(), location.getZ(), 1);
    }
}

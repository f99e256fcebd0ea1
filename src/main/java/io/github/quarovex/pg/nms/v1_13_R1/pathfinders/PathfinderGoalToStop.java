/*
 * Drives the NPC along a map's ordered stops, using the GamePlayer's stop counter as progress.
 * Each a call checks whether any block in the 5×5×5 cube around the NPC shares X and Z with the
 * next stop, and if so advances the counter. It then picks the following stop, or the map finish,
 * as the destination; c paths there at speed 1, and b holds while getNavigation().p() is false.
 * When the counter reaches stopIndex, control passes to npc.setWalkingTurn instead.
 */
package io.github.quarovex.pg.nms.v1_13_R1.pathfinders;

import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.Map;
import io.github.quarovex.pg.nms.v1_13_R1.npcutils.NPC;

import java.util.HashMap;
import java.util.Set;

import net.minecraft.server.v1_13_R1.PathfinderGoal;

import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * Walks the NPC stop by stop toward stop stopIndex, or toward the map finish when finish is set.
 */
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
        // The GamePlayer's NPC controller must be an NPC, or this cast throws ClassCastException.
        this.npc = (NPC) player.getNpcController();
        this.finish = finish;
    }

    @Override
    public boolean a() {
        // Advances at most one stop per call. Once stopIndex is reached, setWalkingTurn is called and
        // the goal does not start.
        if (this.player.getStop() < stopIndex) {
            // Example: with stopIndex 3 and the counter at 2, this reads stop 3; once stop 3 is
            // reached the counter becomes 3 and stop 4 is read next, so getStops() needs an entry
            // one past stopIndex.
            Location stopLocation = map.getStops().get(player.getStop() + 1).getLocation();
            // Advance to the next stop once the NPC is near it
            for (Location nearby : getNearbyBlocks(npc.getBukkitEntity().getLocation(), 2)){
                // Only X and Z are compared, so the cube's ±2 height sets the limit: a stop three
                // blocks above or below the NPC never matches.
                if (nearby.getBlockX() == stopLocation.getBlockX() && nearby.getBlockZ() == stopLocation.getBlockZ()){
                    player.setStop(player.getStop() + 1);
                    break;
                }
            }
            location = map.getStops().get(player.getStop() + 1).getLocation();
            // finish only replaces the destination; the stop lookup above still runs and still
            // needs its entry.
            if (finish){
                location = map.getFinish().getLocation();
            }
            if (location == null) {
                return false;
            } else return true;
        } else {
            npc.setWalkingTurn(player, stopIndex, false, finish);
            return false;
        }
    }

    private static Set<Location> getNearbyBlocks(Location location, int radius){
        // Each block has its own location key, so the set holds every cube position, 125 for
        // radius 2.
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

    @Override
    public void c() {
        npc.getNavigation().a(location.getX(), location.getY(), location.getZ(), 1);
    }
}

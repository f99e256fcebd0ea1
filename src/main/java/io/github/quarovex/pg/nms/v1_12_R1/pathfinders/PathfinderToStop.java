/*
 * Goal that walks a game player's NPC along a map's numbered stops up to stopIndex. Each a() call
 * advances the player's stop counter when the NPC is within 2 blocks in x and z of the next stop.
 * It then targets the stop after that, or the map finish when finish is set, and c() navigates
 * there. Once the counter reaches stopIndex, a() calls setWalkingTurn and returns false.
 */
package io.github.quarovex.pg.nms.v1_12_R1.pathfinders;

import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.Map;
import io.github.quarovex.pg.nms.v1_12_R1.npcutils.NPC;

import java.util.HashMap;
import java.util.Set;

import net.minecraft.server.v1_12_R1.PathfinderGoal;

import org.bukkit.Location;
import org.bukkit.block.Block;

public class PathfinderToStop extends PathfinderGoal {

    private GamePlayer player;
    private Map map;
    private int stopIndex;
    private NPC npc;
    private Location location;
    private boolean finish;

    public PathfinderToStop(GamePlayer player, Map map, int stopIndex, boolean finish) {
        this.map = map;
        this.player = player;
        this.stopIndex = stopIndex;
        this.npc = (NPC) player.getNpcController();
        this.finish = finish;
    }

    @Override
    public boolean a() {
        if (player.getStop() < stopIndex) {
            Location stopLocation = map.getStops().get(player.getStop() + 1).getLocation();
            // Y is ignored here. With stop 2 of stopIndex 4 and the NPC 1 block from stop 3 in x
            // and z, the counter becomes 3 and the target becomes stop 4.
            for (Location nearby : getNearbyBlocks(npc.getBukkitEntity().getLocation(), 2)) {
                if (nearby.getBlockX() == stopLocation.getBlockX()
                        && nearby.getBlockZ() == stopLocation.getBlockZ()) {
                    player.setStop(player.getStop() + 1);
                    break;
                }
            }
            // This is read after the possible increment, so the target is the stop after the one
            // just reached.
            location = map.getStops().get(player.getStop() + 1).getLocation();
            if (finish) {
                location = map.getFinish().getLocation();
            }
            if (location == null) {
                return false;
            }
            return true;
        }
        npc.setWalkingTurn(player, stopIndex, false, finish);
        return false;

    }

    /**
     * Only the Location keys are used; radius 2 gives a 5 × 5 × 5 grid of 125 entries.
     */
    private static Set<Location> getNearbyBlocks(Location location, int radius) {
        HashMap<Location, Block> blocks = new HashMap<>();
        for(int x = location.getBlockX() - radius; x <= location.getBlockX() + radius; x++) {
            for(int y = (location.getBlockY() - radius); y <= (location.getBlockY() + radius); y++) {
                for(int z = location.getBlockZ() - radius; z <= location.getBlockZ() + radius; z++ ) {
                    blocks.put(new Location(location.getWorld(), x, y, z), location.getWorld().getBlockAt(x, y, z));
                }
            }
        }
        return blocks.keySet();
    }

    @Override
    public boolean b()
    {
        return !npc.getNavigation().o();
    }

    @Override
    public void c()
    {
        npc.getNavigation().a(location.getX(), location.getY(), location.getZ(), 1D);
    }
}

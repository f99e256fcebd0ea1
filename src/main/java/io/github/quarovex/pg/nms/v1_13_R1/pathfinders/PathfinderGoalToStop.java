package io.github.quarovex.pg.nms.v1_13_R1.pathfinders;

import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.Map;
import io.github.quarovex.pg.maps.Stop;
import io.github.quarovex.pg.nms.v1_13_R1.npcutils.NPC;

import java.util.HashMap;
import java.util.Set;

import net.minecraft.server.v1_13_R1.PathfinderGoal;

import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * Walks the NPC stop by stop toward stop s, or toward the map finish when finish is set.
 */
public class PathfinderGoalToStop extends PathfinderGoal {
    private GamePlayer p;
    private Map m;
    private int s;
    private NPC npc;
    private Location location;
    private boolean finish;

    public PathfinderGoalToStop(GamePlayer p, Map m, int s, boolean finish) {
        this.m = m;
        this.p = p;
        this.s = s;
        this.npc = (NPC) p.getNpcController();
        this.finish = finish;
    }

    @Override
    public boolean a() {
        // Advances at most one stop per call. Once s is reached, setWalkingTurn is called and the
        // goal does not start.
        if (this.p.getStop() < s) {
            Location la = ((Stop) m.getStops().get(p.getStop() + 1)).getLocation();
            // Advance to the next stop once the NPC is near it
            for (Location l : getNearbyBlocks((((NPC) p.getNpcController()).getBukkitEntity().getLocation()), 2)){
                // Only x and z are compared, so a match anywhere in the 5 by 5 area around the NPC
                // counts, at any height.
                if (l.getBlockX() == la.getBlockX() && l.getBlockZ() == la.getBlockZ()){
                    p.setStop(p.getStop() + 1);
                    break;
                }
            }
            // Read again after a possible advance, so the target is always the stop after the
            // current one.
            location = ((Stop) m.getStops().get(p.getStop() + 1)).getLocation();
            if (finish){
                location = m.getFinish().getLocation();
            }
            if (location == null) {
                return false;
            } else return true;
        } else {
            npc.setWalkingTurn(p, s, false, finish);
            return false;
        }
    }

    /**
     * Returns the distinct block locations in a cube of (2r+1)^3, which is 125 for radius 2.
     */
    private static Set<Location> getNearbyBlocks(Location location, int radius){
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
        // Walks at speed 1.
        npc.getNavigation().a(location.getX(), location.getY(), location.getZ(), 1);
    }
}

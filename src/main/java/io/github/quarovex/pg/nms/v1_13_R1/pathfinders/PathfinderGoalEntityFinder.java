/*
 * Picks a target for the NPC in two stages. a() scans the world's entity list and keeps the
 * closest entity that passes fits(). c() then installs that choice as the NPC's goal target. b()
 * keeps the goal alive while the current goal target still fits, and d() clears it. c() installs
 * whatever a() last stored, so a() must run first.
 */
package io.github.quarovex.pg.nms.v1_13_R1.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R1.npcutils.NPCInsentient;

import net.minecraft.server.v1_13_R1.Entity;
import net.minecraft.server.v1_13_R1.EntityHuman;
import net.minecraft.server.v1_13_R1.EntityLiving;
import net.minecraft.server.v1_13_R1.PathfinderGoal;

import org.bukkit.entity.EntityType;

/**
 * Makes the nearest living entity of the type within 16 blocks, other than self, the goal target,
 * and drops it once it no longer fits.
 */
public class PathfinderGoalEntityFinder extends PathfinderGoal {
    private final NPCInsentient npc;
    private final EntityType type;
    private final Entity self;
    private EntityLiving found;

    public PathfinderGoalEntityFinder(NPCInsentient npc, EntityType type, Entity self, double speed) {
        this.npc = npc;
        this.type = type;
        this.self = self;
        this.a(4);
    }

    public boolean a() {
        // Reset, so that a scan that finds nothing leaves null rather than a stale pick.
        found = null;
        for (Entity e : npc.world.entityList) {
            // Strict less-than keeps the earliest-listed of equally close entities.
            if (fits(e) && (found == null || npc.d(e.locX, e.locY, e.locZ) < npc.d(found.locX, found.locY, found.locZ))) {
                found = (EntityLiving) e;
            }
        }
        return found != null;
    }

    public boolean b() {
        return fits(npc.getGoalTarget());
    }

    public void c() {
        npc.setGoalTarget(found);
    }

    public void d() {
        npc.setGoalTarget(null);
    }

    private boolean fits(Entity e) {
        // Null fails the instanceof test, so b() turns false as soon as the goal target has been
        // cleared.
        return e instanceof EntityLiving && e != self && e.isAlive() && e.getBukkitEntity().getType() == type && npc.d(e.locX, e.locY, e.locZ) <= 256.0D
                && !(e instanceof EntityHuman && (((EntityHuman) e).isSpectator() || ((EntityHuman) e).u()));
    }
}

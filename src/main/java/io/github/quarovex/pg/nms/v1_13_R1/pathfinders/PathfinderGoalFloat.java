/*
 * Keeps the NPC jumping while a holds: e calls the jump controller on 80% of calls, and the
 * constructor calls d(true) on the navigation.
 */
package io.github.quarovex.pg.nms.v1_13_R1.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R1.npcutils.NPCInsentient;

import net.minecraft.server.v1_13_R1.PathfinderGoal;

public class PathfinderGoalFloat extends PathfinderGoal {
    private final NPCInsentient entity;

    public PathfinderGoalFloat(NPCInsentient entity) {
        this.entity = entity;
        this.a(4);
        entity.getNavigation().d(true);
    }

    public boolean a() {
        // && binds tighter than ||, so ax() alone is enough whatever the water test gives.
        return entity.isInWater() && entity.bY() > 0.4D || entity.ax();
    }

    public void e() {
        if (entity.getRandom().nextFloat() < 0.8F) {
            entity.getControllerJump().a();
        }
    }
}

/*
 * Goal that makes an NPC jump while in liquid. It starts when the NPC is in water with bY() above
 * 0.4, or when ax() holds. Each tick it jumps with an 80% chance.
 */
package io.github.quarovex.pg.nms.v1_13_R2.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPCInsentient;

import net.minecraft.server.v1_13_R2.PathfinderGoal;

public class PathfinderGoalFloat extends PathfinderGoal {
    private final NPCInsentient mob;

    public PathfinderGoalFloat(NPCInsentient mob) {
        this.mob = mob;
        this.a(4);
        mob.getNavigation().d(true);
    }

    public boolean a() {
        // && binds tighter than ||, so ax() alone is enough to start.
        return this.mob.isInWater() && this.mob.bY() > 0.4D || this.mob.ax();
    }

    public void e() {
        if (this.mob.getRandom().nextFloat() < 0.8F) {
            this.mob.getControllerJump().a();
        }

    }
}

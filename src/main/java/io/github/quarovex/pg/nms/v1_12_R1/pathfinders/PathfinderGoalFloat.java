/*
 * Goal for an NPCInsentient that, while the entity is in water or au() is true, calls the jump
 * controller's a() on about four of every five e() calls.
 */
package io.github.quarovex.pg.nms.v1_12_R1.pathfinders;

import io.github.quarovex.pg.nms.v1_12_R1.npcutils.NPCInsentient;
import io.github.quarovex.pg.nms.v1_12_R1.npcutils.navigation.NPCNavigation;
import io.github.quarovex.pg.nms.v1_12_R1.npcutils.navigation.NPCNavigationFlying;

import net.minecraft.server.v1_12_R1.PathfinderGoal;

public class PathfinderGoalFloat extends PathfinderGoal {

    private final NPCInsentient entity;

    public PathfinderGoalFloat(NPCInsentient entity)
    {
        this.entity = entity;
        a(4);
        // Only these two navigation types get c(true); navigation of any other type is left
        // without the call.
        if (entity.getNavigation() instanceof NPCNavigation) {
            ((NPCNavigation) entity.getNavigation()).c(true);
        } else if (entity.getNavigation() instanceof NPCNavigationFlying) {
            ((NPCNavigationFlying) entity.getNavigation()).c(true);
        }
    }

    @Override
    public boolean a() {
        return this.entity.isInWater() || this.entity.au();
    }

    @Override
    public void e() {
        // nextFloat() is uniform in [0, 1), so this check passes on 80% of calls.
        if (this.entity.getRandom().nextFloat() < 0.8F) {
            this.entity.getControllerJump().a();
        }

    }
}

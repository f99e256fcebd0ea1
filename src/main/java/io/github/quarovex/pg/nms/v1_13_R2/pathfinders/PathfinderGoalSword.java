/*
 * Narrows the inherited melee goal to one Bukkit entity type. The start check, the continue check
 * and the per-tick update each first require that the NPC's goal target is non-null, is not self
 * and has that type, and only then pass to the superclass.
 */
package io.github.quarovex.pg.nms.v1_13_R2.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPCInsentient;
import io.github.quarovex.pg.nms.v1_13_R2.npcutils.pathfinders.NPCPathfinderGoalMeleeAttack;

import net.minecraft.server.v1_13_R2.Entity;
import net.minecraft.server.v1_13_R2.EntityLiving;

import org.bukkit.entity.EntityType;

/**
 * Chases and hits the goal target while it is an entity of the type.
 */
public class PathfinderGoalSword extends NPCPathfinderGoalMeleeAttack {
    private final EntityType type;
    private final Entity self;

    public PathfinderGoalSword(NPCInsentient npc, EntityType type, Entity self, double speed) {
        super(npc, speed, true);
        this.type = type;
        this.self = self;
    }

    @Override
    public boolean a() {
        return isTarget() && super.a();
    }

    @Override
    public boolean b() {
        return isTarget() && super.b();
    }

    @Override
    public void e() {
        // When the check fails, this tick does nothing, and b() is false on the same check.
        if (isTarget()) super.e();
    }

    private boolean isTarget() {
        EntityLiving t = npc.getGoalTarget();
        // self is compared by identity, so other entities of the same type still qualify.
        return t != null && t != self && t.getBukkitEntity().getType() == type;
    }
}

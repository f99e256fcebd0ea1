/*
 * A melee goal that works from the goal target set elsewhere, such as by PathfinderEntityFinder:
 * while the target fits, each call of e turns the NPC toward it, steers navigation after it and
 * swings when the cooldown allows; d stops the walking.
 */
package io.github.quarovex.pg.nms.v1_12_R1.pathfinders;

import io.github.quarovex.pg.nms.v1_12_R1.npcutils.NPCInsentient;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityLiving;
import net.minecraft.server.v1_12_R1.EnumHand;
import net.minecraft.server.v1_12_R1.PathfinderGoal;

import org.bukkit.entity.EntityType;

/**
 * Chases the goal target while it is a living entity of the type, and hits it with the main hand
 * when it is within reach, at most once every 20 ticks.
 */
public class PathfinderSword extends PathfinderGoal {

    private final NPCInsentient npc;
    private final EntityType type;
    private final Entity self;
    private final double speed;
    private int cooldown;

    public PathfinderSword(NPCInsentient npc, EntityType type, Entity self, double speed) {
        this.npc = npc;
        this.type = type;
        this.self = self;
        this.speed = speed;
        this.a(3);
    }

    @Override
    public boolean a() {
        EntityLiving t = npc.getGoalTarget();
        return t != null && t != self && t.isAlive() && t.getBukkitEntity().getType() == type;
    }

    @Override
    public void d() {
        npc.getNavigation().p();
    }

    @Override
    public void e() {
        if (!a()) return;
        EntityLiving t = npc.getGoalTarget();
        npc.getControllerLook().a(t, 30.0F, 30.0F);
        npc.getNavigation().a(t, speed);
        // The cooldown drops by one per call, never below 0, and a hit sets it to 20, so hits are
        // at least 20 calls apart.
        cooldown = Math.max(cooldown - 1, 0);
        // Reach as the 1.13 melee goal has it: the NPC's doubled width squared, plus the target's width.
        if (cooldown == 0 && npc.d(t.locX, t.getBoundingBox().b, t.locZ) <= npc.width * 2.0F * npc.width * 2.0F + t.width) {
            cooldown = 20;
            npc.a(EnumHand.MAIN_HAND);
            npc.B(t);
        }
    }
}

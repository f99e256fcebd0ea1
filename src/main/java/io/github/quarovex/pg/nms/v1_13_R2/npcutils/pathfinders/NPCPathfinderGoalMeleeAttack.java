package io.github.quarovex.pg.nms.v1_13_R2.npcutils.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPCInsentient;

import net.minecraft.server.v1_13_R2.BlockPosition;
import net.minecraft.server.v1_13_R2.EntityHuman;
import net.minecraft.server.v1_13_R2.EntityLiving;
import net.minecraft.server.v1_13_R2.EnumHand;
import net.minecraft.server.v1_13_R2.PathEntity;
import net.minecraft.server.v1_13_R2.PathfinderGoal;

/**
 * Chases the goal target and swings the main hand when the target is within reach, with a 20-tick
 * cooldown between hits.
 */
public class NPCPathfinderGoalMeleeAttack extends PathfinderGoal {
    protected NPCInsentient npc;
    protected int attackCooldown;
    private final double speed;
    private final boolean useLongMemory;
    private PathEntity path;
    private int pathDelay;
    private double targetX;
    private double targetY;
    private double targetZ;
    protected final int attackInterval = 20;

    public NPCPathfinderGoalMeleeAttack(NPCInsentient npcIn, double speedIn, boolean useLongMemory) {
        this.npc = npcIn;
        this.speed = speedIn;
        this.useLongMemory = useLongMemory;
        this.a(3);
    }

    /**
     * Returns whether the goal should begin execution.
     */
    public boolean a() {
        EntityLiving entitylivingbase = this.npc.getGoalTarget();

        if (entitylivingbase == null) {
            return false;
        } else if (!entitylivingbase.isAlive()) {
            return false;
        } else {
            // The path found here is kept and handed to navigation in c(). Without a path, the
            // goal still starts if the target is already within reach.
            this.path = this.npc.getNavigation().a(entitylivingbase);
            if (path != null) return true;

            return this.getAttackReachSquared(entitylivingbase) >= this.npc.d(entitylivingbase.locX, entitylivingbase.getBoundingBox().minY, entitylivingbase.locZ);
        }
    }

    /**
     * Returns whether an in-progress goal should continue executing
     */
    public boolean b() {
        EntityLiving entitylivingbase = this.npc.getGoalTarget();

        if (entitylivingbase == null) {
            return false;
        } else if (!entitylivingbase.isAlive()) {
            return false;
        } else if (!this.useLongMemory) {
            return !this.npc.getNavigation().p();
        } else if (!this.npc.f(new BlockPosition(entitylivingbase))) {
            return false;
        } else {
            return !(entitylivingbase instanceof EntityHuman) || !((EntityHuman) entitylivingbase).isSpectator() && !((EntityHuman) entitylivingbase).u();
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void c() {
        this.npc.getNavigation().a(this.path, this.speed);
        this.pathDelay = 0;
    }

    /**
     * Reset the task's internal state.
     */
    public void d() {
        EntityLiving entitylivingbase = this.npc.getGoalTarget();

        if (entitylivingbase instanceof EntityHuman && (((EntityHuman) entitylivingbase).isSpectator() || ((EntityHuman) entitylivingbase).u())) {
            this.npc.setGoalTarget((EntityLiving) null);
        }

        this.npc.getNavigation().q();
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    public void e() {
        EntityLiving entitylivingbase = this.npc.getGoalTarget();
        this.npc.getControllerLook().a(entitylivingbase, 30.0F, 30.0F);
        double d0 = this.npc.d(entitylivingbase.locX, entitylivingbase.getBoundingBox().minY, entitylivingbase.locZ);
        --this.pathDelay;

        // An all-zero cached target counts as never set, so the first pass repaths as soon as the
        // delay allows. A target at exactly the origin is treated the same. Otherwise a repath
        // needs d() to the cached point of at least 1, or a 5% roll.
        if ((this.useLongMemory || this.npc.getEntitySenses().a(entitylivingbase)) && this.pathDelay <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || entitylivingbase.d(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.npc.getRandom().nextFloat() < 0.05F)) {
            this.targetX = entitylivingbase.locX;
            this.targetY = entitylivingbase.getBoundingBox().minY;
            this.targetZ = entitylivingbase.locZ;
            // Base delay is 4 to 10 ticks. For example, a roll of 3 with d0 of 500 gives 4 + 3 + 5
            // = 12, and a failed path adds 15 more.
            this.pathDelay = 4 + this.npc.getRandom().nextInt(7);

            if (d0 > 1024.0D) {
                this.pathDelay += 10;
            } else if (d0 > 256.0D) {
                this.pathDelay += 5;
            }

            if (!this.npc.getNavigation().a(entitylivingbase, this.speed)) {
                this.pathDelay += 15;
            }
        }

        // Counts down once per tick and never goes below zero.
        this.attackCooldown = Math.max(this.attackCooldown - 1, 0);
        this.attackIfInRange(entitylivingbase, d0);
    }

    protected void attackIfInRange(EntityLiving target, double distSq) {
        double d0 = this.getAttackReachSquared(target);

        if (distSq <= d0 && this.attackCooldown <= 0) {
            this.attackCooldown = 20;
            this.npc.a(EnumHand.MAIN_HAND);
            this.npc.B(target);
        }

    }

    /**
     * Only the NPC's doubled width is squared; the target's width is added unsquared. With both
     * widths at 0.6 this gives 1.2 * 1.2 + 0.6 = 2.04.
     */
    protected double getAttackReachSquared(EntityLiving attackTarget) {
        return (double) (this.npc.width * 2.0F * this.npc.width * 2.0F + attackTarget.width);
    }
}

/*
 * Melee chase goal for an NPCInsentient. a() starts it when a living goal target exists and either
 * a path to it is found or it is already within reach. c() hands that stored path to navigation.
 * e() runs each tick: it faces the target, re-paths on a randomized delay, and swings when in
 * reach and off cooldown. b() decides whether to go on, and d() clears a spectating or u() human
 * target and calls navigation's q().
 */
package io.github.quarovex.pg.nms.v1_13_R2.npcutils.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPCInsentient;

import net.minecraft.server.v1_13_R2.BlockPosition;
import net.minecraft.server.v1_13_R2.EntityHuman;
import net.minecraft.server.v1_13_R2.EntityLiving;
import net.minecraft.server.v1_13_R2.EnumHand;
import net.minecraft.server.v1_13_R2.PathEntity;
import net.minecraft.server.v1_13_R2.PathfinderGoal;

public class NPCPathfinderGoalMeleeAttack extends PathfinderGoal {
    protected NPCInsentient npc;
    /**
     * Ticks left before the next swing. e() counts it down to zero, and a swing sets it back to
     * attackInterval.
     */
    protected int attackCooldown;
    private final double speed;
    private final boolean useLongMemory;
    /**
     * Set in a() and consumed in c(), so c() relies on a() having run just before it.
     */
    private PathEntity path;
    /**
     * Ticks until e() may re-path. c() sets it to zero so the first tick can re-path at once.
     */
    private int pathDelay;
    /**
     * Target position used for the last re-path. All three at zero counts as no position stored
     * yet.
     */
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
        EntityLiving target = this.npc.getGoalTarget();

        if (target == null) {
            return false;
        } else if (!target.isAlive()) {
            return false;
        } else {
            // Stored for c(). When no path exists, the goal can still start if the target is
            // already in reach.
            this.path = this.npc.getNavigation().a(target);
            if (path != null) return true;

            // The distance is measured to the target's feet (bounding box minY), the same way e()
            // measures it.
            return this.getAttackReachSquared(target) >= this.npc.d(target.locX, target.getBoundingBox().minY, target.locZ);
        }
    }

    /**
     * Returns whether an in-progress goal should continue executing
     */
    public boolean b() {
        EntityLiving target = this.npc.getGoalTarget();

        if (target == null) {
            return false;
        } else if (!target.isAlive()) {
            return false;
        } else if (!this.useLongMemory) {
            // Without long memory, whether the NPC can see the target is not checked. Only
            // navigation's p() decides.
            return !this.npc.getNavigation().p();
        } else if (!this.npc.f(new BlockPosition(target))) {
            return false;
        } else {
            // Non-human targets always pass here. A human passes only when it is neither a
            // spectator nor u().
            return !(target instanceof EntityHuman) || !((EntityHuman) target).isSpectator() && !((EntityHuman) target).u();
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
        EntityLiving target = this.npc.getGoalTarget();

        if (target instanceof EntityHuman && (((EntityHuman) target).isSpectator() || ((EntityHuman) target).u())) {
            this.npc.setGoalTarget(null);
        }

        this.npc.getNavigation().q();
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    public void e() {
        EntityLiving target = this.npc.getGoalTarget();
        this.npc.getControllerLook().a(target, 30.0F, 30.0F);
        // This squared distance is used both for the re-path delay bands and for the reach test.
        double distanceSq = this.npc.d(target.locX, target.getBoundingBox().minY, target.locZ);
        --this.pathDelay;

        // Re-paths only when the target is sensed (or long memory is on), the delay has run out,
        // and either no position is stored yet, target.d against the stored position is at least
        // 1, or a 5% random roll succeeds.
        if ((this.useLongMemory || this.npc.getEntitySenses().a(target)) && this.pathDelay <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || target.d(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.npc.getRandom().nextFloat() < 0.05F)) {
            this.targetX = target.locX;
            this.targetY = target.getBoundingBox().minY;
            this.targetZ = target.locZ;
            // Base delay is 4 to 10 ticks. For example, a roll of 3 with distanceSq of 500 gives 4 + 3 + 5
            // = 12, and a failed path adds 15 more.
            this.pathDelay = 4 + this.npc.getRandom().nextInt(7);

            // The thresholds are squared, so 1024 means beyond 32 blocks and 256 means beyond 16
            // blocks.
            if (distanceSq > 1024.0D) {
                this.pathDelay += 10;
            } else if (distanceSq > 256.0D) {
                this.pathDelay += 5;
            }

            if (!this.npc.getNavigation().a(target, this.speed)) {
                this.pathDelay += 15;
            }
        }

        // Clamped at zero so the cooldown never goes negative between swings.
        this.attackCooldown = Math.max(this.attackCooldown - 1, 0);
        this.attackIfInRange(target, distanceSq);
    }

    protected void attackIfInRange(EntityLiving target, double distanceSq) {
        double reach = this.getAttackReachSquared(target);

        // After a swing at tick t, the cooldown is 20. It reaches 0 on tick t+20, so swings come
        // at most once every 20 ticks.
        if (distanceSq <= reach && this.attackCooldown <= 0) {
            this.attackCooldown = attackInterval;
            this.npc.a(EnumHand.MAIN_HAND);
            this.npc.B(target);
        }

    }

    protected double getAttackReachSquared(EntityLiving attackTarget) {
        // Twice the NPC's width, squared, plus the target's width. With both widths at 0.6 this
        // gives 1.2 × 1.2 + 0.6 = 2.04, compared against the squared distance.
        return this.npc.width * 2.0F * this.npc.width * 2.0F + attackTarget.width;
    }
}

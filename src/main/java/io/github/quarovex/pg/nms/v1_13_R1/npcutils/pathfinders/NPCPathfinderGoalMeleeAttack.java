/*
 * Chases the NPC's goal target and strikes it at close range. a accepts a living target and caches
 * a navigation path to it, or accepts it without a path when it is already within reach. c starts
 * the NPC along that cached path and resets the repath countdown. e then turns toward the target
 * on each call, asks navigation for a new route on a randomized countdown, and attacks when the
 * target is close and the cooldown is spent. d drops a human target that is spectating or u() and
 * calls q on the navigation.
 */
package io.github.quarovex.pg.nms.v1_13_R1.npcutils.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R1.npcutils.NPC;

import net.minecraft.server.v1_13_R1.BlockPosition;
import net.minecraft.server.v1_13_R1.EntityHuman;
import net.minecraft.server.v1_13_R1.EntityLiving;
import net.minecraft.server.v1_13_R1.EnumHand;
import net.minecraft.server.v1_13_R1.PathEntity;
import net.minecraft.server.v1_13_R1.PathfinderGoal;

public class NPCPathfinderGoalMeleeAttack extends PathfinderGoal {
    protected NPC npc;
    /**
     * Counts down by one per e call and never goes below zero; a hit needs it at zero and sets it
     * back to attackInterval, 20.
     */
    protected int attackTimer;
    private final double speed;
    private final boolean ignoreSight;
    /**
     * Set by a and handed to navigation by c, so c relies on a having just run.
     */
    private PathEntity path;
    private int pathUpdateTimer;
    /**
     * Target position at the last repath; all three at 0.0 means none is recorded yet, which
     * forces a repath.
     */
    private double targetX;
    private double targetY;
    private double targetZ;
    protected final int attackInterval = 20;

    public NPCPathfinderGoalMeleeAttack(NPC npc, double speed, boolean ignoreSight) {
        this.npc = npc;
        this.speed = speed;
        this.ignoreSight = ignoreSight;
        this.a(3);
    }

    public boolean a() {
        EntityLiving target = this.npc.getGoalTarget();

        if (target == null) {
            return false;
        } else if (!target.isAlive()) {
            return false;
        } else {
            this.path = this.npc.getNavigation().a(target);
            if (this.path != null) {
                return true;
            } else {
                // With no path the goal still starts if the reach value is at least npc.d at the
                // target's feet, which is the same test tryAttack uses.
                return this.getAttackReach(target) >= this.npc.d(target.locX, target.getBoundingBox().b, target.locZ);
            }
        }
    }

    public boolean b() {
        EntityLiving target = this.npc.getGoalTarget();

        if (target == null) {
            return false;
        } else if (!target.isAlive()) {
            return false;
        } else if (!this.ignoreSight) {
            // Without ignoreSight the goal keeps running while getNavigation().p() is false, and
            // it skips the spectator checks below; with ignoreSight it needs npc.f to accept the
            // target's block and a human target that is neither spectator nor u().
            return !this.npc.getNavigation().p();
        } else if (!this.npc.f(new BlockPosition(target))) {
            return false;
        } else {
            return !(target instanceof EntityHuman) || !((EntityHuman) target).isSpectator() && !((EntityHuman) target).u();
        }
    }

    public void c() {
        this.npc.getNavigation().a(this.path, this.speed);
        this.pathUpdateTimer = 0;
    }

    public void d() {
        EntityLiving target = this.npc.getGoalTarget();

        if (target instanceof EntityHuman && (((EntityHuman) target).isSpectator() || ((EntityHuman) target).u())) {
            this.npc.setGoalTarget(null);
        }

        this.npc.getNavigation().q();
    }

    public void e() {
        EntityLiving target = this.npc.getGoalTarget();
        this.npc.getControllerLook().a(target, 30.0F, 30.0F);
        double distanceSq = this.npc.d(target.locX, target.getBoundingBox().b, target.locZ);
        --this.pathUpdateTimer;

        // Repath only when the target is seen or sight is ignored, the countdown has run out, and
        // there is no recorded position, or target.d to it is at least 1.0, or a 5% roll hits.
        if ((this.ignoreSight || this.npc.getEntitySenses().a(target)) && this.pathUpdateTimer <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || target.d(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.npc.getRandom().nextFloat() < 0.05F)) {
            this.targetX = target.locX;
            this.targetY = target.getBoundingBox().b;
            this.targetZ = target.locZ;
            // Base delay is 4 to 10 calls. At distanceSq 400, which is over 256 but not over 1024,
            // it grows by 5 to 9 to 15, and by 15 more, to 24 to 30, if navigation turns the
            // target down.
            this.pathUpdateTimer = 4 + this.npc.getRandom().nextInt(7);

            if (distanceSq > 1024.0D) {
                this.pathUpdateTimer += 10;
            } else if (distanceSq > 256.0D) {
                this.pathUpdateTimer += 5;
            }

            if (!this.npc.getNavigation().a(target, this.speed)) {
                this.pathUpdateTimer += 15;
            }
        }

        // The cooldown drops before tryAttack, so a hit can land on the same call that the timer
        // reaches zero.
        this.attackTimer = Math.max(this.attackTimer - 1, 0);
        this.tryAttack(target, distanceSq);
    }

    protected void tryAttack(EntityLiving target, double distanceSq) {
        double reach = this.getAttackReach(target);

        // The cooldown is reset before npc.a and npc.B run, so the next hit comes no sooner than
        // 20 e calls later.
        if (distanceSq <= reach && this.attackTimer <= 0) {
            this.attackTimer = attackInterval;
            this.npc.a(EnumHand.MAIN_HAND);
            this.npc.B(target);
        }
    }

    protected double getAttackReach(EntityLiving target) {
        // Example: NPC width 0.6 and target width 0.6 give 0.6·2·0.6·2 + 0.6 = 1.44 + 0.6 = 2.04.
        return (this.npc.width * 2.0F * this.npc.width * 2.0F) + target.width;
    }
}

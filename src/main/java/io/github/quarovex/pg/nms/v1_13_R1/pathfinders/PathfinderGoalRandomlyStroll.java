/*
 * Sends the NPC walking to a random nearby spot. a rolls 1 in timeBetweenMovement and needs cj()
 * below 100, unless forceStroll was called, in which case it skips both checks. It then asks
 * findRandomPosition for a target, and only when one is found does it store it and clear the force
 * flag. c passes the stored target to navigation, and b holds while getNavigation().p() is false.
 */
package io.github.quarovex.pg.nms.v1_13_R1.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R1.RandomNPCPositionGenerator;
import io.github.quarovex.pg.nms.v1_13_R1.npcutils.NPC;

import javax.annotation.Nullable;

import net.minecraft.server.v1_13_R1.PathfinderGoal;
import net.minecraft.server.v1_13_R1.Vec3D;

public class PathfinderGoalRandomlyStroll extends PathfinderGoal {
    protected final NPC npc;
    protected double targetX;
    protected double targetY;
    protected double targetZ;
    protected final double speed;
    protected int timeBetweenMovement;
    protected boolean forceStroll;

    public PathfinderGoalRandomlyStroll(NPC npc, double speed) {
        // The default of 120 gives a 1-in-120 chance on each a call that passes the cj() check.
        this(npc, speed, 120);
    }

    public PathfinderGoalRandomlyStroll(NPC npc, double speed, int timeBetweenMovement) {
        this.npc = npc;
        this.speed = speed;
        this.timeBetweenMovement = timeBetweenMovement;
        this.a(1);
    }

    public boolean a() {
        if (!this.forceStroll) {
            if (this.npc.cj() >= 100) {
                return false;
            }

            // nextInt needs a positive bound, so timeBetweenMovement must be at least 1;
            // setTimeBetweenMovement accepts any value.
            if (this.npc.getRandom().nextInt(this.timeBetweenMovement) != 0) {
                return false;
            }
        }

        Vec3D pos = this.findRandomPosition();
        if (pos == null) {
            return false;
        } else {
            this.targetX = pos.x;
            this.targetY = pos.y;
            this.targetZ = pos.z;
            // The force flag outlives a failed search, so a forced stroll tries again on later
            // calls until a position is found.
            this.forceStroll = false;
            return true;
        }
    }

    @Nullable
    protected Vec3D findRandomPosition() {
        // Subclasses can override this to choose targets another way; 10 and 7 go straight to
        // RandomNPCPositionGenerator.
        return RandomNPCPositionGenerator.findRandomPosition(this.npc, 10, 7);
    }

    public boolean b() {
        return !this.npc.getNavigation().p();
    }

    public void c() {
        this.npc.getNavigation().a(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    public void forceStroll() {
        this.forceStroll = true;
    }

    public void setTimeBetweenMovement(int timeBetweenMovement) {
        this.timeBetweenMovement = timeBetweenMovement;
    }
}

/*
 * Wander goal. a() picks a random target from RandomNPCPositionGenerator, gated by a cj() limit of
 * 100 and a one-in-interval roll. forceStroll skips both gates until a target is found. c() sends
 * navigation there at the stored speed, and b() continues while navigation's p() is false.
 */
package io.github.quarovex.pg.nms.v1_13_R2.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R2.RandomNPCPositionGenerator;
import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPCInsentient;

import javax.annotation.Nullable;

import net.minecraft.server.v1_13_R2.PathfinderGoal;
import net.minecraft.server.v1_13_R2.Vec3D;

public class PathfinderGoalRandomlyStroll extends PathfinderGoal {
    protected final NPCInsentient mob;
    protected double targetX;
    protected double targetY;
    protected double targetZ;
    protected final double speed;
    /**
     * Average checks between strolls. The default is 120, which gives a 1-in-120 chance per check.
     */
    protected int interval;
    /**
     * Cleared only when a position is found, so a forced stroll with no reachable spot retries on
     * every check.
     */
    protected boolean forced;

    public PathfinderGoalRandomlyStroll(NPCInsentient mob, double speed) {
        this(mob, speed, 120);
    }

    public PathfinderGoalRandomlyStroll(NPCInsentient mob, double speed, int interval) {
        this.mob = mob;
        this.speed = speed;
        this.interval = interval;
        this.a(1);
    }

    public boolean a() {
        if (!this.forced) {
            if (this.mob.cj() >= 100) {
                return false;
            }

            // Random.nextInt throws on a bound of zero or less, so interval must stay positive.
            if (this.mob.getRandom().nextInt(this.interval) != 0) {
                return false;
            }
        }

        Vec3D position = this.findPosition();
        if (position == null) {
            return false;
        } else {
            this.targetX = position.x;
            this.targetY = position.y;
            this.targetZ = position.z;
            this.forced = false;
            return true;
        }
    }

    @Nullable
    protected Vec3D findPosition() {
        // Overridable. A null return stops the goal from starting and keeps forced set.
        return RandomNPCPositionGenerator.findRandomPosition(this.mob, 10, 7);
    }

    public boolean b() {
        return !this.mob.getNavigation().p();
    }

    public void c() {
        this.mob.getNavigation().a(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    public void forceStroll() {
        this.forced = true;
    }

    public void setTimeBetweenMovement(int interval) {
        this.interval = interval;
    }
}

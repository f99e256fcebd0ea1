/*
 * Goal that walks the entity to a randomly chosen nearby point. a() draws a target from
 * findRandomTarget() and stores it in targetX/Y/Z; c() hands that stored target and the speed to
 * the navigation, and b() keeps the goal running while navigation o() is false. Unless
 * forceStroll() has set forced, a() first needs bW() below 100 and a one-in-timeBetweenMovement
 * roll.
 */
package io.github.quarovex.pg.nms.v1_12_R1.pathfinders;

import io.github.quarovex.pg.nms.v1_12_R1.npcutils.NPCInsentient;
import io.github.quarovex.pg.nms.v1_12_R1.npcutils.RandomNPCPositionGenerator;

import javax.annotation.Nullable;

import net.minecraft.server.v1_12_R1.PathfinderGoal;
import net.minecraft.server.v1_12_R1.Vec3D;

public class PathfinderGoalRandomlyStroll extends PathfinderGoal
{
    protected final NPCInsentient entity;
    protected double targetX;
    protected double targetY;
    protected double targetZ;
    protected final double speed;
    protected int timeBetweenMovement;
    protected boolean forced;

    public PathfinderGoalRandomlyStroll(NPCInsentient entity, double speed)
    {
        // The default of 120 gives a 1 in 120 chance per unforced a() call.
        this(entity, speed, 120);
    }

    public PathfinderGoalRandomlyStroll(NPCInsentient entity, double speed, int timeBetweenMovement)
    {
        this.entity = entity;
        this.speed = speed;
        this.timeBetweenMovement = timeBetweenMovement;
        this.a(1);
    }

    @Override
    public boolean a()
    {
        Vec3D target;

        if (!this.forced)
        {
            if (this.entity.bW() >= 100)
            {
                return false;
            }

            // nextInt(n) returns 0 with probability 1/n, so timeBetweenMovement must be at least 1
            // or nextInt throws.
            if (this.entity.getRandom().nextInt(this.timeBetweenMovement) != 0)
            {
                return false;
            }
        }

        target = this.findRandomTarget();

        // forced is cleared only on success, so a forced stroll keeps skipping the gates until a
        // target is found.
        if (target == null)
        {
            return false;
        }
        else
        {
            this.targetX = target.x;
            this.targetY = target.y;
            this.targetZ = target.z;
            this.forced = false;
            return true;
        }
    }

    @Nullable
    protected Vec3D findRandomTarget()
    {
        return RandomNPCPositionGenerator.a(this.entity, 10, 7);
    }

    @Override
    public boolean b()
    {
        return !this.entity.getNavigation().o();
    }

    @Override
    public void c()
    {
        this.entity.getNavigation().a(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    public void forceStroll()
    {

        this.forced = true;
    }

    public void setTimeBetweenMovement(int timeBetweenMovement)
    {
        this.timeBetweenMovement = timeBetweenMovement;
    }
}

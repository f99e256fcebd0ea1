/*
 * Goal that a() starts with a 2% chance per call. c() then picks a random horizontal direction and
 * a count of 20 to 39. Each e() counts down and passes the look controller a point one block out
 * in that direction at head height, and b() holds while the count is 0 or more.
 */
package io.github.quarovex.pg.nms.v1_12_R1.pathfinders;

import io.github.quarovex.pg.nms.v1_12_R1.npcutils.NPCInsentient;

import net.minecraft.server.v1_12_R1.PathfinderGoal;

public class PathfinderLookaroundForNPCs extends PathfinderGoal{

    private final NPCInsentient entity;
    private double lookX;
    private double lookZ;
    private int lookTicks;

    public PathfinderLookaroundForNPCs(NPCInsentient entity)
    {
        this.entity = entity;
        this.a(3);
    }

    @Override
    public boolean a()
    {
        return this.entity.getRandom().nextFloat() < 0.02F;
    }

    @Override
    public boolean b()
    {
        return this.lookTicks >= 0;
    }

    @Override
    public void c()
    {
        // 6.283185307179586 is 2π, so the angle is uniform over a full turn and (cos, sin) is a
        // unit vector.
        double angle = 6.283185307179586D * this.entity.getRandom().nextDouble();
        this.lookX = Math.cos(angle);
        this.lookZ = Math.sin(angle);
        this.lookTicks = 20 + this.entity.getRandom().nextInt(20);
    }

    @Override
    public void e()
    {
        --this.lookTicks;
        this.entity.getControllerLook().a(this.entity.locX + this.lookX, this.entity.locY + this.entity.getHeadHeight(), this.entity.locZ + this.lookZ, this.entity.getYawSpeed(), this.entity.getPitchSpeed());
        this.entity.look(this.entity.yaw, this.entity.pitch);
    }
}

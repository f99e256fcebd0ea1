/*
 * Makes the NPC glance now and then in a random horizontal direction. a passes on a 2% roll, c
 * picks an angle and a duration, and each e call aims the look controller at head height, one
 * block from the NPC in that direction.
 */
package io.github.quarovex.pg.nms.v1_13_R1.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R1.npcutils.NPC;

import net.minecraft.server.v1_13_R1.PathfinderGoal;

public class PathfinderGoalLookaroundForNPCs extends PathfinderGoal {
    private final NPC npc;
    private double lookX;
    private double lookZ;
    private int lookTimer;

    public PathfinderGoalLookaroundForNPCs(NPC npc) {
        this.npc = npc;
        this.a(3);
    }

    public boolean a() {
        return this.npc.getRandom().nextFloat() < 0.02F;
    }

    public boolean b() {
        return this.lookTimer >= 0;
    }

    public void c() {
        // A full turn in radians; cos and sin give a unit offset, so angle 0 looks toward +X.
        double angle = 6.283185307179586D * this.npc.getRandom().nextDouble();
        this.lookX = Math.cos(angle);
        this.lookZ = Math.sin(angle);
        // The timer runs 20 to 39. b stays true while it is non-negative, so e runs one more time
        // than the starting value, for example 21 times from 20.
        this.lookTimer = 20 + this.npc.getRandom().nextInt(20);
    }

    public void e() {
        --this.lookTimer;
        this.npc.getControllerLook().a(this.npc.locX + this.lookX, this.npc.locY + this.npc.getHeadHeight(), this.npc.locZ + this.lookZ, 10.0F, 40.0F);

        this.npc.look(this.npc.yaw, this.npc.pitch);
    }
}

/*
 * Idle look-around goal. It starts on a 2% roll per check. c() picks a random horizontal direction
 * and a duration of 20 to 39 ticks. e() counts down while aiming one block out in that direction
 * at head height, then applies the resulting yaw and pitch with look.
 */
package io.github.quarovex.pg.nms.v1_13_R2.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPC;

import net.minecraft.server.v1_13_R2.PathfinderGoal;

public class PathfinderGoalLookaroundForNPCs extends PathfinderGoal {
    private final NPC npc;
    private double lookX;
    private double lookZ;
    private int lookTime;

    public PathfinderGoalLookaroundForNPCs(NPC npc) {
        this.npc = npc;
        this.a(3);
    }

    public boolean a() {
        return this.npc.getRandom().nextFloat() < 0.02F;
    }

    public boolean b() {
        // The goal keeps running until e() has taken the count below zero.
        return this.lookTime >= 0;
    }

    public void c() {
        // A random angle in [0, 2π) whose cosine and sine give a unit step on X and Z.
        double angle = 6.283185307179586D * this.npc.getRandom().nextDouble();
        this.lookX = Math.cos(angle);
        this.lookZ = Math.sin(angle);
        this.lookTime = 20 + this.npc.getRandom().nextInt(20);
    }

    public void e() {
        --this.lookTime;
        this.npc.getControllerLook().a(this.npc.locX + this.lookX, this.npc.locY + this.npc.getHeadHeight(), this.npc.locZ + this.lookZ, 10.0F, 40.0F);
        this.npc.look(this.npc.yaw, this.npc.pitch);
    }
}

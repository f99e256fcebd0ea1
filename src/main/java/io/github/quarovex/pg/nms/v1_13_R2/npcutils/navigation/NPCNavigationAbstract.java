/*
 * Steers the NPC along a straight flat line instead of a block path. An a(...) setter stores a
 * goal and clears done. Each tick() moves a capped step toward it and marks done once the step
 * reaches the remaining distance, and q() cancels. a(Entity) builds a one-point PathEntity as a
 * token: a(PathEntity, double) accepts only that exact object and then follows the entity saved
 * alongside it.
 */
package io.github.quarovex.pg.nms.v1_13_R2.npcutils.navigation;

import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPCInsentient;

import net.minecraft.server.v1_13_R2.BlockPosition;
import net.minecraft.server.v1_13_R2.Entity;
import net.minecraft.server.v1_13_R2.EnumMoveType;
import net.minecraft.server.v1_13_R2.MathHelper;
import net.minecraft.server.v1_13_R2.PathEntity;
import net.minecraft.server.v1_13_R2.PathPoint;
import net.minecraft.server.v1_13_R2.TagsFluid;

/**
 * Walks the NPC in a straight horizontal line to a point, or after an entity until it is within
 * one block of it, one move() a tick of 0.2 blocks times the speed.
 */
public class NPCNavigationAbstract {
    private final NPCInsentient npc;
    private Entity target;
    private Entity pathTarget;
    private PathEntity path;
    private double x, z, speed;
    /**
     * True from the start, so tick() is idle until a goal arrives.
     */
    private boolean done = true;
    private boolean canFloat;

    public NPCNavigationAbstract(NPCInsentient npc) {
        this.npc = npc;
    }

    public boolean a(double x, double y, double z, double speed) {
        this.x = x;
        this.z = z;
        this.speed = speed;
        // Cleared so that a point goal is not replaced by an entity from a previous walk; y is
        // ignored because moves have no vertical part.
        target = null;
        done = false;
        return true;
    }

    /**
     * A path to the entity; a(PathEntity, double) with it then follows that entity.
     */
    public PathEntity a(Entity entity) {
        pathTarget = entity;
        return path = new PathEntity(new PathPoint[]{new PathPoint(MathHelper.floor(entity.locX), MathHelper.floor(entity.locY), MathHelper.floor(entity.locZ))});
    }

    public boolean a(PathEntity p, double speed) {
        // Identity check. A path that is not the one last built is refused and also stops any
        // current walk.
        if (p == null || p != path) {
            q();
            return false;
        }
        return a(pathTarget, speed);
    }

    public boolean a(Entity entity, double speed) {
        a(entity.locX, entity.locY, entity.locZ, speed);
        // Assigned after the call, because that call resets target.
        target = entity;
        return true;
    }

    /**
     * Whether the NPC can stand at b: room for its body, on a buildable block (or on water when it
     * floats).
     */
    public boolean a(BlockPosition b) {
        BlockPosition below = new BlockPosition(b.getX(), b.getY() - 1, b.getZ());
        return !solid(b) && !solid(b.up()) && (solid(below) || canFloat && npc.world.b(below).a(TagsFluid.WATER));
    }

    private boolean solid(BlockPosition b) {
        return npc.world.getType(b).getMaterial().isBuildable();
    }

    public boolean p() {
        return done;
    }

    public void q() {
        done = true;
        target = null;
    }

    public void d(boolean b) {
        canFloat = b;
    }

    public void tick() {
        if (done) return;
        if (target != null) {
            x = target.locX;
            z = target.locZ;
        }
        double dx = x - npc.locX, dz = z - npc.locZ, dist = Math.sqrt(dx * dx + dz * dz);
        // Entity goals end one block short. Example with speed 2 and an entity 5 away: left is 4
        // and step is 0.4. At 1.3 away, left is 0.3 and step is 0.3, so step reaches left and q()
        // stops the walk. If the NPC is already inside a block, step is negative: it does not
        // move, and q() runs.
        double left = dist - (target == null ? 0 : 1), step = Math.min(left, speed * 0.2D);
        if (step > 0) {
            npc.yaw = (float) (MathHelper.c(dz, dx) * 57.29577951308232D) - 90.0F;
            npc.move(EnumMoveType.SELF, dx / dist * step, 0, dz / dist * step);
        }
        if (step >= left) q();
    }
}

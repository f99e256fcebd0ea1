/*
 * Holds one movement order at a time, set by either form of a taking coordinates or an entity and
 * advanced by tick from NPCInsentient every server tick; o reports whether the order is finished
 * and p cancels it. a(BlockPosition) is a separate standing check.
 */
package io.github.quarovex.pg.nms.v1_12_R1.npcutils.navigation;

import io.github.quarovex.pg.nms.v1_12_R1.npcutils.NPCInsentient;

import net.minecraft.server.v1_12_R1.BlockPosition;
import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EnumMoveType;
import net.minecraft.server.v1_12_R1.Material;
import net.minecraft.server.v1_12_R1.MathHelper;

/**
 * Walks the NPC in a straight horizontal line (a flying one also climbs) to a point, or after an
 * entity until it is within one block of it, one move() a tick of 0.2 blocks times the speed.
 */
public class NPCNavigation {
    protected final NPCInsentient npc;
    protected boolean flying;
    private Entity target;
    private double x, y, z, speed;
    private boolean done = true;
    private boolean canFloat;

    public NPCNavigation(NPCInsentient npc) {
        this.npc = npc;
    }

    /**
     * Always accepts and returns true; it clears any followed entity, so the point stays fixed.
     */
    public boolean a(double x, double y, double z, double speed) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.speed = speed;
        target = null;
        done = false;
        return true;
    }

    public boolean a(Entity entity, double speed) {
        // The point is set first because that call clears target; setting target afterwards makes
        // tick follow the entity's live position.
        a(entity.locX, entity.locY, entity.locZ, speed);
        target = entity;
        return true;
    }

    /**
     * Whether the NPC can stand at b: room for its body, on a buildable block (or on water when it
     * floats).
     */
    public boolean a(BlockPosition b) {
        BlockPosition below = new BlockPosition(b.getX(), b.getY() - 1, b.getZ());
        // Air with air above and stone below passes; with water below it passes only after
        // c(true).
        return !solid(b) && !solid(b.up()) && (solid(below) || canFloat && npc.world.getType(below).getMaterial() == Material.WATER);
    }

    protected boolean solid(BlockPosition b) {
        return npc.world.getType(b).getMaterial().isBuildable();
    }

    public boolean o() {
        return done;
    }

    public void p() {
        done = true;
        target = null;
    }

    public void c(boolean b) {
        canFloat = b;
    }

    public void tick() {
        if (done) return;
        if (target != null) {
            x = target.locX;
            y = target.locY;
            z = target.locZ;
        }
        double dx = x - npc.locX, dy = flying ? y - npc.locY : 0, dz = z - npc.locZ, dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Following an entity stops one block short. With speed 1 each step is 0.2 blocks, so a
        // point 3 blocks off takes 15 ticks, and an entity 1.5 blocks off is reached in 3 ticks of
        // 0.2, 0.2 and 0.1.
        double left = dist - (target == null ? 0 : 1), step = Math.min(left, speed * 0.2D);
        if (step > 0) {
            npc.yaw = (float) (MathHelper.c(dz, dx) * 57.29577951308232D) - 90.0F;
            npc.move(EnumMoveType.SELF, dx / dist * step, dy / dist * step, dz / dist * step);
        }
        // The order ends on the step that covers what was left; when nothing was left, step is 0
        // or less, nothing moves, so a distance of 0 is never divided by, and the order ends at
        // once.
        if (step >= left) p();
    }
}

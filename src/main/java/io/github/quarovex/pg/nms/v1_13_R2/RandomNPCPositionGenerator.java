/*
 * Chooses a random block near an NPC for it to walk to, sampling up to ten candidate offsets and
 * keeping the one that `entity.aS` scores highest. The public entry points build an optional
 * direction vector from a target point and pass it to `findValidPosition`. `findValidPosition`
 * gets raw offsets from `pickRandomOffset` and filters them through the entity's navigation and
 * its own checks. In the height-free variant, candidates are lifted past buildable blocks and
 * water is rejected. The result is an absolute position, or null when no attempt passes.
 */
package io.github.quarovex.pg.nms.v1_13_R2;

import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPCInsentient;
import io.github.quarovex.pg.nms.v1_13_R2.npcutils.navigation.NPCNavigationAbstract;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.server.v1_13_R2.BlockPosition;
import net.minecraft.server.v1_13_R2.MathHelper;
import net.minecraft.server.v1_13_R2.TagsFluid;
import net.minecraft.server.v1_13_R2.Vec3D;

public class RandomNPCPositionGenerator {
    /**
     * With no direction, `pickRandomOffset` takes its box branch, so the offset is uniform over
     * the whole horizontal square and vertical band.
     */
    @Nullable
    public static Vec3D findRandomPosition(NPCInsentient entity, int horizontalRange, int verticalRange) {
        return findRandomPositionInDirection(entity, horizontalRange, verticalRange, null);
    }

    /**
     * The direction is null and `keepHeight` is false, so candidates are sampled from the full
     * box, lifted above buildable blocks and dropped if they land in water.
     */
    @Nullable
    public static Vec3D findRandomPositionAnywhere(NPCInsentient entity, int horizontalRange, int verticalRange) {
        return findValidPosition(entity, horizontalRange, verticalRange, null, false, 0.0D);
    }

    /**
     * The direction comes from `target.a` applied to the entity's coordinates. Candidates then
     * spread up to a quarter turn to either side of it.
     */
    @Nullable
    public static Vec3D findRandomPositionAtOffset(NPCInsentient entity, int horizontalRange, int verticalRange, Vec3D target) {
        Vec3D direction = target.a(entity.locX, entity.locY, entity.locZ);
        return findRandomPositionInDirection(entity, horizontalRange, verticalRange, direction);
    }

    @Nullable
    public static Vec3D findRandomPositionInCone(NPCInsentient entity, int horizontalRange, int verticalRange, Vec3D target, double maxAngle) {
        Vec3D direction = target.a(entity.locX, entity.locY, entity.locZ);
        return findValidPosition(entity, horizontalRange, verticalRange, direction, true, maxAngle);
    }

    /**
     * The direction comes from `d(target)` on the entity's own position. It then goes through the
     * same half-circle sampling as the other directed variants.
     */
    @Nullable
    public static Vec3D findRandomPositionAwayFrom(NPCInsentient entity, int horizontalRange, int verticalRange, Vec3D target) {
        Vec3D direction = (new Vec3D(entity.locX, entity.locY, entity.locZ)).d(target);
        return findRandomPositionInDirection(entity, horizontalRange, verticalRange, direction);
    }

    @Nullable
    private static Vec3D findRandomPositionInDirection(NPCInsentient entity, int horizontalRange, int verticalRange, @Nullable Vec3D direction) {
        // The constant is pi/2 at float precision. `pickRandomOffset` adds a spread of up to plus
        // or minus this to the base heading, so candidates cover a half circle centred on the
        // direction.
        return findValidPosition(entity, horizontalRange, verticalRange, direction, true, 1.5707963705062866D);
    }

    @Nullable
    private static Vec3D findValidPosition(NPCInsentient entity, int horizontalRange, int verticalRange, @Nullable Vec3D direction, boolean keepHeight, double maxAngle) {
        NPCNavigationAbstract navigation = entity.getNavigation();
        Random random = entity.getRandom();
        boolean restrictToHome;
        // Restriction applies only when `entity.dw()` holds and the squared distance to
        // `entity.dt()`, plus 4, is below `(du() + horizontalRange)` squared. Example: a squared
        // distance of 96 gives 100; with `du()` = 5 and a range of 10 the limit is 225, so
        // restriction is on.
        if (entity.dw()) {
            double homeDistanceSq = entity.dt().distanceSquared(MathHelper.floor(entity.locX), MathHelper.floor(entity.locY), MathHelper.floor(entity.locZ)) + 4.0D;
            double maxHomeDistance = entity.du() + horizontalRange;
            restrictToHome = homeDistanceSq < maxHomeDistance * maxHomeDistance;
        } else {
            restrictToHome = false;
        }

        boolean found = false;
        // The very low starting weight lets any candidate whose weight is above it win the first
        // comparison.
        float bestWeight = -99999.0F;
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;

        // Exactly ten attempts are made. A null offset from `pickRandomOffset` (one outside the
        // square) uses up an attempt without producing a candidate.
        for(int attempt = 0; attempt < 10; ++attempt) {
            BlockPosition offset = pickRandomOffset(random, horizontalRange, verticalRange, direction, maxAngle);
            if (offset != null) {
                int x = offset.getX();
                int y = offset.getY();
                int z = offset.getZ();
                // The `horizontalRange > 1` check keeps `horizontalRange / 2` at least 1, since
                // `nextInt(0)` throws. With a range of 10, each axis shifts by 0 to 4, with the
                // sign set by which side of `dt()` the entity stands on.
                if (entity.dw() && horizontalRange > 1) {

                    BlockPosition home = entity.dt();
                    if (entity.locX > home.getX()) {
                        x -= random.nextInt(horizontalRange / 2);
                    } else {
                        x += random.nextInt(horizontalRange / 2);
                    }

                    if (entity.locZ > home.getZ()) {
                        z -= random.nextInt(horizontalRange / 2);
                    } else {
                        z += random.nextInt(horizontalRange / 2);
                    }
                }

                // Offsets are relative, so the entity's current coordinates are added back.
                // `BlockPosition` floors the resulting doubles.
                BlockPosition position = new BlockPosition(x + entity.locX, y + entity.locY, z + entity.locZ);
                // A candidate must pass `entity.f` (checked only when restricted) and
                // `navigation.a` before it is scored.
                if ((!restrictToHome || entity.f(position)) && navigation.a(position)) {
                    // Only the height-free variant lifts the candidate and rejects water; the
                    // other variants score the sampled block as it is.
                    if (!keepHeight) {
                        position = skipSolidBlocksUp(position, entity);
                        if (isInWater(position, entity)) {
                            continue;
                        }
                    }

                    float weight = entity.aS(position);
                    // A strict comparison keeps the earlier candidate on a tie. Only the offset is
                    // stored, and it is rebuilt into world coordinates at the end.
                    if (weight > bestWeight) {
                        bestWeight = weight;
                        bestX = x;
                        bestY = y;
                        bestZ = z;
                        found = true;

                    }
                }
            }
        }

        if (found) {
            // The offsets are added to the entity's unfloored coordinates, so the result is not
            // block-centred.
            return new Vec3D(bestX + entity.locX, bestY + entity.locY, bestZ + entity.locZ);
        } else {
            return null;
        }
    }

    @Nullable
    private static BlockPosition pickRandomOffset(Random random, int horizontalRange, int verticalRange, @Nullable Vec3D direction, double maxAngle) {
        int x;
        int y;
        // The angular branch runs only with a direction and a spread below pi; otherwise each axis
        // is drawn uniformly.
        if (direction != null && maxAngle < Math.PI) {
            double angle = MathHelper.c(direction.z, direction.x) - 1.5707963705062866D;
            angle += (2.0F * random.nextFloat() - 1.0F) * maxAngle;
            // Taking the square root of a uniform value spreads the radius evenly over the disk's
            // area rather than bunching candidates near the centre.
            double distance = Math.sqrt(random.nextDouble()) * MathHelper.a * horizontalRange;
            double offsetX = -distance * Math.sin(angle);
            double offsetZ = distance * Math.cos(angle);
            // A point outside the plus-or-minus range square returns null, and the caller counts
            // it as a wasted attempt.
            if (Math.abs(offsetX) <= horizontalRange && Math.abs(offsetZ) <= horizontalRange) {
                // The vertical offset is uniform and inclusive. With a range of 3, `nextInt(7) -
                // 3` gives -3 to 3.
                y = random.nextInt(2 * verticalRange + 1) - verticalRange;
                return new BlockPosition(offsetX, y, offsetZ);
            } else {
                return null;
            }
        } else {
            // Each axis is uniform over minus range to plus range. With a range of 10,
            // `nextInt(21) - 10` gives -10 to 10.
            x = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
            y = random.nextInt(2 * verticalRange + 1) - verticalRange;
            int z = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
            return new BlockPosition(x, y, z);
        }
    }

    /**
     * A non-buildable block is returned unchanged. Otherwise the method climbs until it finds a
     * non-buildable block or reaches world height, and it can return the block at the height
     * limit.
     */
    private static BlockPosition skipSolidBlocksUp(BlockPosition position, NPCInsentient entity) {
        if (!entity.world.getType(position).getMaterial().isBuildable()) {
            return position;
        } else {
            BlockPosition above;
            for(above = position.up(); above.getY() < entity.world.getHeight() && entity.world.getType(above).getMaterial().isBuildable(); above = above.up()) {
                ;
            }

            return above;
        }
    }

    private static boolean isInWater(BlockPosition position, NPCInsentient entity) {
        // The candidate counts as water when the fluid that `world.b` gives at that block carries
        // the `WATER` tag.
        return entity.world.b(position).a(TagsFluid.WATER);
    }
}

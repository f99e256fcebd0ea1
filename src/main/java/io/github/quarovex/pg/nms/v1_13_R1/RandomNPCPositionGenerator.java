/*
 * Picks a random position near an NPC that its navigation accepts. The public methods differ only
 * in the direction vector, fluid handling and angle they pass to findValidPosition. It samples up
 * to 10 offsets from generateRandomOffset and applies optional home restriction and nudging. It
 * returns the accepted candidate with the highest az() weight, or null if none passes.
 */
package io.github.quarovex.pg.nms.v1_13_R1;

import io.github.quarovex.pg.nms.v1_13_R1.npcutils.NPC;
import io.github.quarovex.pg.nms.v1_13_R1.npcutils.navigation.NPCNavigationAbstract;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.server.v1_13_R1.BlockPosition;
import net.minecraft.server.v1_13_R1.MathHelper;
import net.minecraft.server.v1_13_R1.TagsFluid;
import net.minecraft.server.v1_13_R1.Vec3D;

public class RandomNPCPositionGenerator
{
    @Nullable
    public static Vec3D findRandomPosition(NPC npc, int horizontalRange, int verticalRange)
    {
        return findPositionInRange(npc, horizontalRange, verticalRange, null);
    }

    @Nullable
    public static Vec3D findRandomPositionRaw(NPC npc, int horizontalRange, int verticalRange)
    {
        // A null direction sends generateRandomOffset to its uniform box branch, so the 0.0 angle
        // has no effect. Passing false makes each candidate get lifted by findSurfaceAbove and
        // dropped when isInFluid reports true.
        return findValidPosition(npc, horizontalRange, verticalRange, null, false, 0.0D);
    }

    @Nullable
    public static Vec3D findRandomPositionAround(NPC npc, int horizontalRange, int verticalRange, Vec3D target)
    {
        Vec3D direction = target.a(npc.locX, npc.locY, npc.locZ);
        return findPositionInRange(npc, horizontalRange, verticalRange, direction);
    }

    @Nullable
    public static Vec3D findRandomPositionWithinAngle(NPC npc, int horizontalRange, int verticalRange, Vec3D target, double maxAngle)
    {
        Vec3D direction = target.a(npc.locX, npc.locY, npc.locZ);
        return findValidPosition(npc, horizontalRange, verticalRange, direction, true, maxAngle);
    }

    @Nullable
    public static Vec3D findRandomPositionAwayFrom(NPC npc, int horizontalRange, int verticalRange, Vec3D target)
    {
        Vec3D position = new Vec3D(npc.locX, npc.locY, npc.locZ);
        Vec3D direction = position.d(target);
        return findPositionInRange(npc, horizontalRange, verticalRange, direction);
    }

    @Nullable
    private static Vec3D findPositionInRange(NPC npc, int horizontalRange, int verticalRange, @Nullable Vec3D direction)
    {
        // 1.5707963705062866 is π/2 rounded to float, which is below π, so a non-null direction
        // uses the angular branch with a spread of up to a quarter turn either side.
        return findValidPosition(npc, horizontalRange, verticalRange, direction, true, 1.5707963705062866D);
    }

    @Nullable
    private static Vec3D findValidPosition(NPC npc, int horizontalRange, int verticalRange, @Nullable Vec3D direction, boolean allowFluid, double maxAngle)
    {
        NPCNavigationAbstract navigation = npc.getNavigation();
        Random random = npc.getRandom();
        boolean restricted;

        // restricted is true when the NPC is close enough to getChunkCoordinates(). With dv() at
        // 16 and range 10, the squared distance plus 4 must stay below 26² = 676, and then each
        // candidate must also pass npc.f.
        if (npc.dx())
        {
            double distanceSquared = npc.getChunkCoordinates().distanceSquared(MathHelper.floor(npc.locX), MathHelper.floor(npc.locY), MathHelper.floor(npc.locZ)) + 4.0D;
            double maxDistance = npc.dv() + horizontalRange;
            restricted = distanceSquared < maxDistance * maxDistance;
        }
        else
        {
            restricted = false;
        }

        boolean found = false;
        // Starting at -99999 lets a first candidate weighing more than that become the best; only
        // a strictly higher weight replaces it, so ties keep the earlier one.
        float bestWeight = -99999.0F;
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;

        for (int attempt = 0; attempt < 10; ++attempt)
        {
            BlockPosition offset = generateRandomOffset(random, horizontalRange, verticalRange, direction, maxAngle);

            if (offset != null)
            {
                int offsetX = offset.getX();
                int offsetY = offset.getY();
                int offsetZ = offset.getZ();

                // horizontalRange must exceed 1, because nextInt(horizontalRange / 2) throws for a
                // bound of 0. Each axis is nudged toward getChunkCoordinates() by 0 to
                // horizontalRange/2 - 1 blocks, for example 0 to 4 for range 10.
                if (npc.dx() && horizontalRange > 1)
                {
                    BlockPosition home = npc.getChunkCoordinates();

                    if (npc.locX > home.getX())
                    {
                        offsetX -= random.nextInt(horizontalRange / 2);
                    }
                    else
                    {
                        offsetX += random.nextInt(horizontalRange / 2);
                    }

                    if (npc.locZ > home.getZ())
                    {
                        offsetZ -= random.nextInt(horizontalRange / 2);
                    }
                    else
                    {
                        offsetZ += random.nextInt(horizontalRange / 2);
                    }
                }

                BlockPosition position = new BlockPosition(offsetX + npc.locX, offsetY + npc.locY, offsetZ + npc.locZ);

                if ((!restricted || npc.f(position)) && navigation.a(position))
                {
                    if (!allowFluid)
                    {
                        // Only the lifted position is weighed and fluid-tested; the stored offsets
                        // stay those sampled, so the returned point keeps the sampled height.
                        position = findSurfaceAbove(position, npc);

                        if (isInFluid(position, npc))
                        {
                            continue;
                        }
                    }

                    float weight = npc.az(position);

                    if (weight > bestWeight)
                    {
                        bestWeight = weight;
                        bestX = offsetX;
                        bestY = offsetY;
                        bestZ = offsetZ;
                        found = true;
                    }
                }
            }
        }

        if (found)
        {
            // The offsets are relative, so the NPC's current location is added back.
            return new Vec3D(bestX + npc.locX, bestY + npc.locY, bestZ + npc.locZ);
        }
        else
        {
            return null;
        }
    }

    @Nullable
    private static BlockPosition generateRandomOffset(Random random, int horizontalRange, int verticalRange, @Nullable Vec3D direction, double maxAngle)
    {
        // A maxAngle of π or more, or no direction, falls through to the uniform box.
        if (direction != null && maxAngle < Math.PI)
        {
            double baseAngle = MathHelper.c(direction.z, direction.x) - 1.5707963705062866D;
            // The angle varies uniformly by up to maxAngle on either side of the base angle.
            double angle = baseAngle + (2.0F * random.nextFloat() - 1.0F) * maxAngle;
            // The square root of a uniform draw favours larger values, spreading samples evenly
            // over a disc's area rather than bunching them at the centre.
            double distance = Math.sqrt(random.nextDouble()) * MathHelper.a * horizontalRange;
            double x = -distance * Math.sin(angle);
            double z = distance * Math.cos(angle);

            // Points outside the horizontalRange square are rejected with null, which costs
            // findValidPosition one of its 10 attempts.
            if (Math.abs(x) <= horizontalRange && Math.abs(z) <= horizontalRange)
            {
                int y = random.nextInt(2 * verticalRange + 1) - verticalRange;
                return new BlockPosition(x, y, z);
            }
            else
            {
                return null;
            }
        }
        else
        {
            // With horizontalRange 10 and verticalRange 7, x and z fall in -10..10 and y in -7..7.
            // Both ranges must be at least 0, since nextInt rejects a bound below 1.
            int x = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
            int y = random.nextInt(2 * verticalRange + 1) - verticalRange;
            int z = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
            return new BlockPosition(x, y, z);
        }
    }

    private static BlockPosition findSurfaceAbove(BlockPosition position, NPC npc)
    {
        // A non-buildable block is returned unchanged; otherwise the loop climbs to the first
        // non-buildable block, stopping at world height if none is found.
        if (!npc.world.getType(position).getMaterial().isBuildable())
        {
            return position;
        }
        else
        {
            BlockPosition above;

            for (above = position.up(); above.getY() < npc.world.getHeight() && npc.world.getType(above).getMaterial().isBuildable(); above = above.up())
            {
                ;
            }

            return above;
        }
    }

    private static boolean isInFluid(BlockPosition position, NPC npc)
    {
        // findValidPosition skips candidates for which this is true when fluids are not allowed.
        return npc.world.b(position).a(TagsFluid.a);
    }
}

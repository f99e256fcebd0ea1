/*
 * Every candidate is drawn from the NPC's own Random around its current position and is tested
 * with NPCNavigation.a, so what counts as standable follows the NPC's navigation, walking or
 * flying.
 */
package io.github.quarovex.pg.nms.v1_12_R1.npcutils;

import io.github.quarovex.pg.nms.v1_12_R1.npcutils.navigation.NPCNavigation;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.server.v1_12_R1.BlockPosition;
import net.minecraft.server.v1_12_R1.MathHelper;
import net.minecraft.server.v1_12_R1.Vec3D;

/**
 * Picks a random position around an NPC: of 10 offsets within the ranges that it can stand at (and
 * within its home, if it has one), the one of the highest aS weight. Null when none passes.
 */
public class RandomNPCPositionGenerator {
    @Nullable
    public static Vec3D a(NPCInsentient entity, int horizontalRange, int verticalRange) {
        NPCNavigation navigation = entity.getNavigation();
        Random random = entity.getRandom();
        double maxHomeDistance = entity.du() + horizontalRange;
        // Candidates are held to the home only when the NPC itself stands within the home radius
        // plus horizontalRange, with a margin of 4; an NPC already farther out may pick positions
        // outside its home.
        boolean restrictToHome = entity.dw() && entity.dt().distanceSquared(MathHelper.floor(entity.locX), MathHelper.floor(entity.locY), MathHelper.floor(entity.locZ)) + 4.0D < maxHomeDistance * maxHomeDistance;
        Vec3D best = null;
        float bestWeight = -99999.0F;
        for (int attempt = 0; attempt < 10; ++attempt) {
            int x = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
            int y = random.nextInt(2 * verticalRange + 1) - verticalRange;
            int z = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
            // The nudge toward home needs horizontalRange above 1 so that horizontalRange / 2 is
            // at least 1 for nextInt; with range 10, x and z each move 0 to 4 blocks toward the
            // home.
            if (entity.dw() && horizontalRange > 1) {
                BlockPosition home = entity.dt();
                x += entity.locX > home.getX() ? -random.nextInt(horizontalRange / 2) : random.nextInt(horizontalRange / 2);
                z += entity.locZ > home.getZ() ? -random.nextInt(horizontalRange / 2) : random.nextInt(horizontalRange / 2);
            }
            BlockPosition position = new BlockPosition(x + entity.locX, y + entity.locY, z + entity.locZ);
            // aS is always 0 here, which beats the starting -99999 but never a later 0, so the
            // first candidate that passes is the one returned.
            if ((!restrictToHome || entity.f(position)) && navigation.a(position) && entity.aS(position) > bestWeight) {
                bestWeight = entity.aS(position);
                best = new Vec3D(x + entity.locX, y + entity.locY, z + entity.locZ);
            }
        }
        return best;
    }
}

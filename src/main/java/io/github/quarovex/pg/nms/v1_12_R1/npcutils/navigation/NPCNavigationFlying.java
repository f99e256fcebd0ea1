/*
 * A navigation whose tick also moves up and down, through the flying flag, and whose standing
 * check only needs the block itself free of buildable material.
 */
package io.github.quarovex.pg.nms.v1_12_R1.npcutils.navigation;

import io.github.quarovex.pg.nms.v1_12_R1.npcutils.NPCInsentient;

import net.minecraft.server.v1_12_R1.BlockPosition;

/**
 * Moves straight to the point in all three directions; any free block will do.
 */
public class NPCNavigationFlying extends NPCNavigation {

    public NPCNavigationFlying(NPCInsentient npc) {
        super(npc);
        flying = true;
    }

    @Override
    public boolean a(BlockPosition b) {
        return !solid(b);
    }
}

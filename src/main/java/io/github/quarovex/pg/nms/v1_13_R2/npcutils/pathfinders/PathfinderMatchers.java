/*
 * Two named constants, COLOUR_RUSH and TNT_RUSH, with no fields or behaviour.
 */
package io.github.quarovex.pg.nms.v1_13_R2.npcutils.pathfinders;

public enum PathfinderMatchers {
    COLOUR_RUSH, TNT_RUSH
}

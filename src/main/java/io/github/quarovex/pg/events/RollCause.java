/*
 * Two causes a roll can have, carried by PlayerRollEvent.
 */
package io.github.quarovex.pg.events;

public enum RollCause {
    START,
    TURN
}

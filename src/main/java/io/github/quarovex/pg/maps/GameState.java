/*
 * Lifecycle states used by GameMap and Map, both of which start in WAITING; the enum itself sets
 * no order between the states.
 */
package io.github.quarovex.pg.maps;

public enum GameState {
    WAITING,
    IN_GAME,
    PLAYER_TURN,
    STARTING,
    ENDING
}

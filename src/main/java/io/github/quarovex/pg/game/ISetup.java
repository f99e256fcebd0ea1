/*
 * Marker interface with no members, implemented by GameSetup.
 */
package io.github.quarovex.pg.game;

public interface ISetup {

}

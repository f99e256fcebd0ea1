/*
 * An empty class with no members or methods.
 */
package io.github.quarovex.pg.game;

public class GameListener {
}

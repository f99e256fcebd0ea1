/*
 * Contract for a square on the board: a type label, an action hook func, its world location and
 * the list of players standing on it.
 */
package io.github.quarovex.pg.maps;

import io.github.quarovex.pg.game.GamePlayer;

import java.util.List;

import org.bukkit.Location;

public interface Stop {

    String getType();
    void func();
    Location getLocation();
    List<GamePlayer> getPlayersOnSpot();
}

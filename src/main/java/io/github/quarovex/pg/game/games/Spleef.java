/*
 * Spleef game type whose constructor passes a null map to Game and does not store its player list
 * or locations. Its start, lose and per-tick hooks do nothing, and getDescription returns null.
 */
package io.github.quarovex.pg.game.games;

import io.github.quarovex.pg.game.Game;
import io.github.quarovex.pg.game.GamePlayer;

import java.util.List;

import org.bukkit.Location;

public class Spleef extends Game {

    public Spleef(List<GamePlayer> players, Location location1, Location location2) {
        super(null);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPlayerLose(GamePlayer p) {

    }

    @Override
    public void perTick() {

    }

    @Override
    public String getDescription() {
        return null;
    }
}

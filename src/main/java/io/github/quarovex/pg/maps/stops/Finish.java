/*
 * End square of the board, labelled "Finish", whose func and start hooks do nothing. The players
 * on it are kept in a list that callers change through getPlayersOnSpot, since it has no add
 * method.
 */
package io.github.quarovex.pg.maps.stops;

import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.Stop;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class Finish implements Stop {

    /**
     * Package-private, unlike playersOnSpot, so classes in this package can read it directly.
     */
    Location loc;
    private List<GamePlayer> playersOnSpot;

    public Finish(Location l) {
        loc = l;
        playersOnSpot = new ArrayList<>();
    }

    @Override
    public String getType() {
        return "Finish";
    }

    @Override
    public void func() {
    }

    public void start() {
    }

    @Override
    public Location getLocation() {
        return loc;
    }

    @Override
    public List<GamePlayer> getPlayersOnSpot() {
        return playersOnSpot;
    }
}

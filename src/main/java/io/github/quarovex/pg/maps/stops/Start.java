/*
 * Starting square labelled "Start" with no-op func and start hooks. Unlike Finish it has
 * addPlayer, which appends to the live players-on-spot list without any duplicate check.
 */
package io.github.quarovex.pg.maps.stops;

import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.Stop;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class Start implements Stop {

    Location loc;
    private List<GamePlayer> playersOnSpot;

    public Start(Location l) {
        loc = l;
        playersOnSpot = new ArrayList<>();
    }

    @Override
    public String getType() {
        return "Start";
    }

    @Override
    public void func() {
        // nothing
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

    public void addPlayer(GamePlayer p) {
        playersOnSpot.add(p);
    }
}

/*
 * Plain board square labelled "Normal" whose func does nothing. It is also a Bukkit Listener for
 * GameStartEvent, which only takes effect once an instance is registered with the plugin manager.
 * Its handler skips cancelled events and does nothing further.
 */
package io.github.quarovex.pg.maps.stops;

import io.github.quarovex.pg.events.game.GameStartEvent;
import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.Stop;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class Normal implements Stop, Listener {

    private Location loc;
    private List<GamePlayer> playersOnSpot;

    public Normal(Location l) {
        loc = l;
        playersOnSpot = new ArrayList<>();
    }

    @Override
    public String getType() {
        return "Normal";
    }

    public void func() {
    }

    @EventHandler
    public void onGameStart(GameStartEvent e) {
        if (!e.isCancelled()) {
        }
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

/*
 * Reacts to every TurnChangeEvent, including the first from OnMapStartEvent with no previous
 * player; only the next player is read, and it must be in the map's order for the turn index to be
 * set.
 */
package io.github.quarovex.pg.listeners;

import io.github.quarovex.pg.events.RollCause;
import io.github.quarovex.pg.events.map.PlayerRollEvent;
import io.github.quarovex.pg.events.map.TurnChangeEvent;
import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.GameState;
import io.github.quarovex.pg.maps.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Starts the next player's turn: it rolls, and its NPC walks that many stops.
 */
public class OnTurnChange implements Listener {

    @EventHandler
    public void onTurnChange(TurnChangeEvent e) {
        GamePlayer next = e.getNext();
        Map map = next.getMap();
        map.setTurn(map.getOrder().indexOf(next));
        map.setState(GameState.PLAYER_TURN);
        next.setTurnFinished(false);
        next.setRandom();
        next.setRolled(true);
        int roll = next.getRandom();
        Bukkit.getPluginManager().callEvent(new PlayerRollEvent(next, map, roll, RollCause.TURN));
        OnMapStartEvent.tell(map, ChatColor.GREEN + "It's " + OnMapStartEvent.name(next) + "'s turn! They rolled a " + roll + "!");
        // The stop goal walks towards stop target + 1, so the target is at most the second-to-last
        // stop; a roll beyond it heads for the finish.
        int last = map.getStops().size() - 2;
        // With 10 stops, last is 8: from stop 6 a roll of 4 targets stop 8 with the finish flag
        // set, while from stop 2 a roll of 3 targets stop 5 with the flag clear.
        next.getNpcController().setWalkingTurn(next, Math.min(next.getStop() + roll, last), true, next.getStop() + roll > last);
    }
}

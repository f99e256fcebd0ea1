/*
 * When a board map starts, every player rolls once and the roll is announced, the players are
 * ordered by roll and the map switches to IN_GAME, and the first turn is started by a delayed
 * TurnChangeEvent. The static name and tell helpers are shared with OnTurnChange.
 */
package io.github.quarovex.pg.listeners;

import io.github.quarovex.pg.Core;
import io.github.quarovex.pg.events.RollCause;
import io.github.quarovex.pg.events.map.PlayerRollEvent;
import io.github.quarovex.pg.events.map.TurnChangeEvent;
import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.GameState;
import io.github.quarovex.pg.maps.Map;
import io.github.quarovex.pg.maps.MapStartEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Rolls for the turn order when a board map starts. CountdownUtil fires one MapStartEvent per
 * player, so only the first of a map (order still empty) is acted on.
 */
public class OnMapStartEvent implements Listener {

    @EventHandler
    public void onMapStart(MapStartEvent e) {
        Map map = e.getMap();
        // A cancelled start does nothing, and a map whose order is already set was handled by an
        // earlier event for the same map, so later ones are ignored.
        if (e.isCancelled() || !map.getOrder().isEmpty()) return;
        for (GamePlayer p : map.getPlayers()) {
            p.setRandom();
            Bukkit.getPluginManager().callEvent(new PlayerRollEvent(p, map, p.getRandom(), RollCause.START));
            tell(map, ChatColor.GREEN + name(p) + " rolled a " + p.getRandom() + "!");
        }
        // Highest roll first; the sort is stable, so ties keep the joining order.
        List<GamePlayer> order = new ArrayList<>(map.getPlayers());
        // Descending by roll: rolls A 3, B 5, C 3 give B, A, C, and the chat line then reads
        // Order: 1. B 2. A 3. C.
        order.sort((a, b) -> b.getRandom() - a.getRandom());
        map.setOrder(order);
        map.setState(GameState.IN_GAME);
        StringBuilder sb = new StringBuilder(ChatColor.GREEN + "Order:");
        for (int i = 0; i < order.size(); i++) {
            sb.append(" ").append(i + 1).append(". ").append(name(order.get(i)));
        }
        tell(map, sb.toString());
        // The other players' NPCs are built after this event, so the first turn waits 60 ticks,
        // as NPC waits between turns.
        new BukkitRunnable() {
            @Override
            public void run() {
                // The first TurnChangeEvent has no previous player, hence null; OnTurnChange reads
                // only the next player.
                Bukkit.getPluginManager().callEvent(new TurnChangeEvent(null, order.get(0)));
            }
        }.runTaskLater(Core.instance, 60);
    }

    /**
     * An AI has no Player, so it is named by its AI name.
     */
    static String name(GamePlayer p) {
        return p.isNPC() ? p.getAi().getAIName() : p.getPlayer().getName();
    }

    /**
     * Only entries with a Player object get the message, so AIs are skipped.
     */
    static void tell(Map map, String message) {
        for (GamePlayer p : map.getPlayers()) {
            if (p.getPlayer() != null) p.getPlayer().sendMessage(message);
        }
    }
}

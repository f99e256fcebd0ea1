/*
 * Bukkit event fired around a change of turn, holding the GamePlayer whose turn ended and the one
 * whose turn comes next.
 */
package io.github.quarovex.pg.events.map;

import io.github.quarovex.pg.game.GamePlayer;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class TurnChangeEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private GamePlayer next;
    private GamePlayer previous;

    /**
     * The previous player is the first argument and the new one the second, which is the reverse
     * of the field order.
     */
    public TurnChangeEvent(GamePlayer previousPlayer, GamePlayer newPlayer) {
        this.next = newPlayer;
        this.previous = previousPlayer;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public GamePlayer getNext() {
        return next;
    }

    public GamePlayer getPrevious() {
        return previous;
    }
}

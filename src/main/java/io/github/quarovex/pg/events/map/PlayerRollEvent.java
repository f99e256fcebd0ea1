/*
 * Bukkit event reporting a roll by a GamePlayer on a board Map: it holds the player, the map, an
 * integer no and the RollCause (START or TURN). All four values are fixed in the constructor and
 * only read afterwards.
 */
package io.github.quarovex.pg.events.map;

import io.github.quarovex.pg.events.RollCause;
import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.Map;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerRollEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private GamePlayer gamePlayer;
    private Map map;
    private int no;
    private RollCause rollCause;

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks up this static method to register listeners, so it returns the same list as
     * getHandlers.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }

    public PlayerRollEvent(GamePlayer gamePlayer, Map map, int no, RollCause rollCause) {
        this.gamePlayer = gamePlayer;
        this.map = map;
        this.no = no;
        this.rollCause = rollCause;
    }

    public Map getMap() {
        return map;
    }

    public GamePlayer getGamePlayer() {
        return gamePlayer;
    }

    public int getNo() {
        return no;
    }

    public RollCause getRollCause() {
        return rollCause;
    }
}

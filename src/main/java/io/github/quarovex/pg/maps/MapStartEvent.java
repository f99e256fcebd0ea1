/*
 * Bukkit custom event carrying a Map that listeners can cancel. Following Bukkit's pattern, the
 * instance getHandlers and the static getHandlerList both return one shared HandlerList.
 */
package io.github.quarovex.pg.maps;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class MapStartEvent extends Event implements Cancellable {

    private static final HandlerList handlers = new HandlerList();
    /**
     * Defaults to false, so the event counts as not cancelled until a listener calls
     * setCancelled(true).
     */
    private boolean cancelled;
    private Map map;

    public HandlerList getHandlers() {
        return handlers;
    }

    public MapStartEvent(Map m) {
        map = m;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public Map getMap() {
        return map;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean b) {
        cancelled = b;
    }
}

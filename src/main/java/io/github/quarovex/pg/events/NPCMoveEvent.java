/*
 * Bukkit event that carries an NPC together with a Location and exposes both through getters. The
 * static handler list serves both getHandlerList and getHandlers.
 */
package io.github.quarovex.pg.events;

import io.github.quarovex.pg.nms.v1_13_R1.npcutils.NPC;

import org.bukkit.Location;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class NPCMoveEvent extends Event {

    /**
     * Bukkit finds listeners through the static getHandlerList, so it must return the same list as
     * getHandlers.
     */
    private static final HandlerList handlers = new HandlerList();
    private NPC npc;
    private Location location;

    public NPCMoveEvent(NPC npc, Location location) {
        this.npc = npc;
        this.location = location;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public Location getLocation() {
        return location;
    }

    public NPC getNpc() {
        return npc;
    }


}

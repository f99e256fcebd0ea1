package io.github.quarovex.pg.listeners;

import org.bukkit.event.Listener;

/**
 * Registered by Core only when HeadsPlus is loaded; it handles no events yet.
 */
public class CommunicationManager implements Listener {
}

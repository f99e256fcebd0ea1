// Stand-in for the Bukkit API: the plugins of the server and their event handlers.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    Plugin getPlugin(String name);

    Plugin[] getPlugins();

    void callEvent(Event event);

    void registerEvents(Listener listener, Plugin plugin);
}

// Stand-in for WorldEdit: the plugin "WorldEdit" of the stand-in server, keeping one session per player.
package com.sk89q.worldedit.bukkit;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.LocalSession;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin {
    private final Map<String, LocalSession> sessions = new HashMap<>();

    public LocalSession getSession(Player player) {
        return sessions.computeIfAbsent(player.getName().toLowerCase(), n -> new LocalSession());
    }
}

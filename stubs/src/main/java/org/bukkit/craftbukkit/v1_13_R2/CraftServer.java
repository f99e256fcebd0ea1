// Stand-in for CraftBukkit 1.13.2: the Bukkit server.
package org.bukkit.craftbukkit.v1_13_R2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.server.v1_13_R2.MinecraftServer;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_13_R2.scheduler.CraftScheduler;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * One world named "world", the online players, the plugins and the scheduler.
 */
public final class CraftServer implements Server {
    private final MinecraftServer console = new MinecraftServer(this);
    private final CraftWorld world = new CraftWorld(this, "world");
    private final JavaPluginLoader loader;
    private final SimplePluginManager pluginManager;
    private final CraftScheduler scheduler = new CraftScheduler(this);
    private final Map<String, CraftPlayer> players = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Logger logger = new Logger("Minecraft", null) {
        @Override
        public void log(LogRecord r) {
            if (isLoggable(r.getLevel())) {
                System.out.println(ChatColor.stripColor("[" + r.getLevel().getName() + "] " + r.getMessage()));
                if (r.getThrown() != null) {
                    r.getThrown().printStackTrace(System.out);
                }
            }
        }
    };

    public CraftServer(File pluginsFolder) {
        logger.setUseParentHandlers(false);
        loader = new JavaPluginLoader(this, pluginsFolder);
        pluginManager = new SimplePluginManager(this, loader);
    }

    public MinecraftServer getServer() {
        return console;
    }

    public JavaPluginLoader getPluginLoader() {
        return loader;
    }

    @Override
    public String getVersion() {
        return "git-StandIn-1.13.2 (MC: " + console.getVersion() + ")";
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public CraftWorld getWorld(String name) {
        // Only the one world can match, and the name's case must match too, unlike CraftBukkit,
        // which keeps many worlds and ignores case in the name.
        return world.getName().equals(name) ? world : null;
    }

    public CraftPlayer getPlayer(String name) {
        // Only an exact name matches here, though case is ignored, while CraftBukkit's getPlayer
        // falls back to an online player whose name starts with the given text.
        return name == null ? null : players.get(name.toLowerCase());
    }

    @Override
    public Collection<CraftPlayer> getOnlinePlayers() {
        synchronized (players) {
            // A snapshot copy here, unlike CraftBukkit, which returns a live unmodifiable view of
            // the player list.
            return Collections.unmodifiableList(new ArrayList<>(players.values()));
        }
    }

    /** Puts a player online. */
    public void addPlayer(CraftPlayer player) {
        players.put(player.getName().toLowerCase(), player);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(owner, size, title);
    }

    /** Runs a command line (no slash) for the sender; an exception is printed and the sender is told. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        String label = parts[0].toLowerCase();
        String[] args = new String[parts.length - 1];
        System.arraycopy(parts, 1, args, 0, args.length);
        // Only plugin commands are searched here, unlike CraftBukkit, whose command map also holds
        // the server's built-in commands.
        for (Plugin p : pluginManager.getPlugins()) {
            PluginCommand c = p instanceof JavaPlugin ? ((JavaPlugin) p).getCommand(label) : null;
            if (c != null) {
                try {
                    c.execute(sender, label, args);
                } catch (Throwable t) {
                    logger.log(Level.SEVERE, "Unhandled exception executing command '" + label + "' in plugin "
                            + p.getDescription().getFullName(), t);
                    sender.sendMessage(ChatColor.RED + "An internal error occurred while running this command.");
                }
                return true;
            }
        }
        sender.sendMessage("Unknown command: " + label);
        return false;
    }
}

// Stand-in for the Bukkit API: the base class of a plugin's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLogger;

public abstract class JavaPlugin implements Plugin {
    private boolean isEnabled;
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private File file;
    private ClassLoader classLoader;
    private Logger logger;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

    public JavaPlugin() {
    }

    @SuppressWarnings("unchecked")
    final void init(Server server, PluginDescriptionFile description, File dataFolder, File file, ClassLoader classLoader) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.file = file;
        this.classLoader = classLoader;
        this.logger = new PluginLogger(this);
        for (Map.Entry<String, Map<String, Object>> e : description.getCommands().entrySet()) {
            PluginCommand c = new PluginCommand(e.getKey(), this);
            Map<String, Object> m = e.getValue();
            c.setUsage(m.get("usage") == null ? null : m.get("usage").toString());
            c.setDescription(m.get("description") == null ? null : m.get("description").toString());
            c.setPermission(m.get("permission") == null ? null : m.get("permission").toString());
            c.setPermissionMessage(m.get("permission-message") == null ? null : m.get("permission-message").toString());
            List<String> aliases = new ArrayList<>();
            if (m.get("aliases") instanceof List) {
                for (Object a : (List<Object>) m.get("aliases")) {
                    aliases.add(a.toString());
                }
            } else if (m.get("aliases") != null) {
                aliases.add(m.get("aliases").toString());
            }
            c.setAliases(aliases);
            commands.put(e.getKey().toLowerCase(), c);
        }
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public final boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    /** This plugin's command named so in its plugin.yml, or having that alias; null if none. */
    public PluginCommand getCommand(String name) {
        String label = name.toLowerCase();
        PluginCommand c = commands.get(label);
        if (c == null) {
            for (PluginCommand o : commands.values()) {
                for (String a : o.getAliases()) {
                    if (a.equalsIgnoreCase(label)) {
                        return o;
                    }
                }
            }
        }
        return c;
    }

    protected final void setEnabled(boolean enabled) {
        if (isEnabled != enabled) {
            isEnabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public String toString() {
        return description.getFullName();
    }
}

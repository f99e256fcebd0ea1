// Stand-in for the Bukkit API: a plugin's logger; prints "[LEVEL] [Plugin] message" lines on standard output.
package org.bukkit.plugin;

import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.bukkit.ChatColor;

public class PluginLogger extends Logger {
    private final String pluginName;

    public PluginLogger(Plugin context) {
        super(context.getClass().getName(), null);
        pluginName = "[" + context.getDescription().getName() + "] ";
        setUseParentHandlers(false);
    }

    @Override
    public void log(LogRecord logRecord) {
        if (!isLoggable(logRecord.getLevel())) {
            return;
        }
        String text = new SimpleFormatter().formatMessage(logRecord);
        System.out.println(ChatColor.stripColor("[" + logRecord.getLevel().getName() + "] " + pluginName + text));
        if (logRecord.getThrown() != null) {
            logRecord.getThrown().printStackTrace(System.out);
        }
    }
}

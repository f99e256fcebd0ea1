// Stand-in for the Bukkit API: a command that a plugin.yml declares.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
    private final Plugin owningPlugin;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owningPlugin = owner;
    }

    /** Runs the executor; when it returns false the usage (if any) is sent with <command> as the label. */
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // A disabled plugin returns true here, where Bukkit throws a CommandException.
        if (!owningPlugin.isEnabled() || !testPermission(sender)) {
            return true;
        }
        // A missing executor fails here; Bukkit's defaults to the owning plugin.
        boolean success = executor != null && executor.onCommand(sender, this, commandLabel, args);
        if (!success && !getUsage().isEmpty()) {
            for (String line : getUsage().replace("<command>", commandLabel).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return success;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public Plugin getPlugin() {
        return owningPlugin;
    }
}

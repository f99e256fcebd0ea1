// Stand-in for the Bukkit API: a command with its plugin.yml details.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
    private final String name;
    private String description = "";
    private String usageMessage = "";
    private String permission;
    private String permissionMessage;
    private List<String> aliases = new ArrayList<>();

    protected Command(String name) {
        this.name = name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUsage() {
        return usageMessage;
    }

    public String getPermission() {
        return permission;
    }

    public String getPermissionMessage() {
        return permissionMessage;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public Command setDescription(String description) {
        this.description = description == null ? "" : description;
        return this;
    }

    public Command setUsage(String usage) {
        this.usageMessage = usage == null ? "" : usage;
        return this;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public Command setPermissionMessage(String permissionMessage) {
        this.permissionMessage = permissionMessage;
        return this;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = aliases;
        return this;
    }

    /** True when the sender may run it; otherwise the sender is told so. */
    public boolean testPermission(CommandSender target) {
        // The permission string is checked as one node, where Bukkit splits it on semicolons and
        // passes if any part is held.
        if (permission == null || permission.isEmpty() || target.hasPermission(permission)) {
            return true;
        }
        target.sendMessage(permissionMessage != null ? permissionMessage.replace("<permission>", permission)
                : "\u00A7cYou do not have permission to use this command.");
        return false;
    }
}

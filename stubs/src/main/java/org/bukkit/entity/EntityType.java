// Stand-in for the Bukkit API: kinds of entities.
package org.bukkit.entity;

public enum EntityType {
    /**
     * Only four kinds here, while Bukkit's EntityType has many more.
     */
    ARROW, ZOMBIE, PLAYER, UNKNOWN
}

// Stand-in (compile only) for CraftBukkit 1.12 (v1_12_R1).
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public class CraftEntity {
    /**
     * Always null here, unlike CraftBukkit, which returns the entity's position.
     */
    public Location getLocation() { return null; }
    public EntityType getType() { return null; }
}

// Stand-in for the Bukkit API: an entity in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    EntityType getType();

    String getName();

    void remove();
}

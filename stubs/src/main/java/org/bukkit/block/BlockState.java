// Stand-in for the Bukkit API: the state of a block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface BlockState {
    Block getBlock();

    Material getType();

    Location getLocation();
}

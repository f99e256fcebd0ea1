// Stand-in for WorldEdit: a player's session, holding the selection.
package com.sk89q.worldedit;

import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.world.World;

public class LocalSession {
    private Region selection;

    /** The world of the selection; null when there is none. */
    public World getSelectionWorld() {
        return selection == null ? null : selection.getWorld();
    }

    public Region getSelection(World world) throws IncompleteRegionException {
        if (selection == null || world == null || !world.getName().equals(selection.getWorld().getName())) {
            throw new IncompleteRegionException();
        }
        return selection;
    }

    /** Selects a cuboid (as the wand's two clicks do). */
    public void setSelection(CuboidRegion region) {
        this.selection = region;
    }
}

// Stand-in (compile only) for the 1.13 (v1_13_R1) server internals.
package net.minecraft.server.v1_13_R1;

import java.util.ArrayList;
import java.util.List;

public class World implements IBlockAccess {
    public WorldData worldData;
    public List<Entity> entityList = new ArrayList<>();
    public IBlockData getType(BlockPosition p) { return null; }
    public int getHeight() { return 256; }
    /**
     * Adds nothing to entityList, unlike the server's world.
     */
    public boolean addEntity(Entity e) { return true; }
    public Fluid b(BlockPosition p) { return null; }
}

// Stand-in (compile only) for the 1.12 (v1_12_R1) server internals.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

public class World {
    public WorldData worldData;
    public List<Entity> entityList = new ArrayList<>();
    public IBlockData getType(BlockPosition p) { return null; }
    /**
     * Adds nothing to entityList, unlike the server's world.
     */
    public boolean addEntity(Entity e) { return true; }
    public EnumDifficulty getDifficulty() { return EnumDifficulty.NORMAL; }
}

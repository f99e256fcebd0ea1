/*
 * Holds the shared state of a path search: the block access and NPC set by initialize, a cache of
 * path points keyed by a coordinate index, search extents taken from the NPC's size, and three
 * door and floating flags. Subclasses supply the start point, neighbor expansion and path-type
 * lookups. They can fetch points through getPathPoint, which reuses cached points instead of
 * making duplicates. initialize must run before those lookups because it sets world and entity;
 * reset clears only those two references.
 */
package io.github.quarovex.pg.nms.v1_13_R1.npcutils.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R1.npcutils.NPCInsentient;

import net.minecraft.server.v1_13_R1.IBlockAccess;
import net.minecraft.server.v1_13_R1.IntHashMap;
import net.minecraft.server.v1_13_R1.MathHelper;
import net.minecraft.server.v1_13_R1.PathPoint;
import net.minecraft.server.v1_13_R1.PathType;

public abstract class NPCPathfinderAbstract {
    protected IBlockAccess world;
    protected NPCInsentient entity;
    /**
     * Cache of points for the current search; initialize clears it through c, while reset leaves
     * it as it is.
     */
    protected final IntHashMap<PathPoint> pathPointMap = new IntHashMap<>();
    protected int searchWidth;
    protected int searchLength;
    protected int searchHeight;
    protected boolean canOpenDoors;
    protected boolean canPassDoors;
    protected boolean canFloat;

    public void initialize(IBlockAccess blockAccess, NPCInsentient insentient) {
        this.world = blockAccess;
        this.entity = insentient;
        this.pathPointMap.c();
        this.searchWidth = MathHelper.d(insentient.width + 1.0F);
        this.searchLength = MathHelper.d(insentient.length + 1.0F);
        this.searchHeight = MathHelper.d(insentient.width + 1.0F);
    }

    public void reset() {
        this.world = null;
        this.entity = null;
    }

    // Returns the cached point for these coordinates, creating it on first use
    protected PathPoint getPathPoint(int x, int y, int z) {
        // The lookup is keyed only by the index that PathPoint.b computes from the coordinates, so
        // a later call with the same index gets the stored object, along with any state a subclass
        // has set on it.
        int index = PathPoint.b(x, y, z);
        PathPoint point = this.pathPointMap.get(index);

        if (point == null) {
            point = new PathPoint(x, y, z);
            this.pathPointMap.a(index, point);
        }

        return point;
    }

    public abstract PathPoint getStartPoint();

    public abstract PathPoint getPathPointAt(double x, double y, double z);

    public abstract int getNeighbors(PathPoint[] neighbors, PathPoint from, PathPoint to, float maxDistance);

    public abstract PathType getPathTypeOfEntity(IBlockAccess world, int x, int y, int z, NPCInsentient entity, int startX, int startY, int startZ, boolean canOpen, boolean canPass);

    public abstract PathType getPathType(IBlockAccess world, int x, int y, int z);

    /**
     * Nothing in this class reads the three flags, and neither initialize nor reset changes them,
     * so each stays as last set for subclasses to consult.
     */
    public void setCanOpenDoors(boolean value) {
        this.canOpenDoors = value;
    }

    public void setCanPassDoors(boolean value) {
        this.canPassDoors = value;
    }

    public void setCanFloat(boolean value) {
        this.canFloat = value;
    }

    public boolean getCanOpenDoors() {
        return this.canOpenDoors;
    }

    public boolean getCanPassDoors() {
        return this.canPassDoors;
    }

    public boolean getCanFloat() {
        return this.canFloat;
    }
}

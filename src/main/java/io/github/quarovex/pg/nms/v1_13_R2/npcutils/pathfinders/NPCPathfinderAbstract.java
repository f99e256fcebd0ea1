/*
 * Base for NPC path evaluators. init binds a block view and an NPC, resets the point cache, and
 * sizes the search box from the NPC's width and length plus one. reset drops only those two
 * references. Subclasses supply the start point, the neighbour search and the path-type lookups,
 * and can use getOrCreatePoint so each coordinate maps to one shared PathPoint. The door and swim
 * flags are plain settings with getters, left for subclasses to read.
 */
package io.github.quarovex.pg.nms.v1_13_R2.npcutils.pathfinders;

import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPCInsentient;

import net.minecraft.server.v1_13_R2.IBlockAccess;
import net.minecraft.server.v1_13_R2.IntHashMap;
import net.minecraft.server.v1_13_R2.MathHelper;
import net.minecraft.server.v1_13_R2.PathPoint;
import net.minecraft.server.v1_13_R2.PathType;

public abstract class NPCPathfinderAbstract {

    protected IBlockAccess world;
    protected NPCInsentient entity;
    /**
     * Keyed by coordinate hash, so it spans one init-to-init lifetime rather than a single lookup.
     */
    protected final IntHashMap<PathPoint> pointCache = new IntHashMap<PathPoint>();
    /**
     * Filled by init from the NPC's size, so they hold nothing useful before init runs.
     */
    protected int searchWidth;
    protected int searchLength;
    protected int searchHeight;
    /**
     * The door and swim flags are stored only here and are never touched by init or reset.
     */
    protected boolean canOpenDoors;
    protected boolean canEnterDoors;
    protected boolean canSwim;

    public void init(IBlockAccess blockAccess, NPCInsentient insentient) {
        this.world = blockAccess;
        this.entity = insentient;
        this.pointCache.c();
        this.searchWidth = MathHelper.d(insentient.width + 1.0F);
        this.searchLength = MathHelper.d(insentient.length + 1.0F);
        this.searchHeight = MathHelper.d(insentient.width + 1.0F);
    }

    /**
     * The point cache and the door and swim flags are left as they are, so a reused instance keeps
     * its settings.
     */
    public void reset() {
        this.world = null;
        this.entity = null;
    }

    /**
     * A coordinate reached twice during one search returns the same object, so state set on it the
     * first time is still there the second time.
     */
    protected PathPoint getOrCreatePoint(int x, int y, int z) {
        // Points are cached by the hash of their coordinates
        int hash = PathPoint.b(x, y, z);
        PathPoint point = this.pointCache.get(hash);
        if(point == null) {
            point = new PathPoint(x, y, z);
            this.pointCache.a(hash, point);
        }

        return point;
    }

    public abstract PathPoint getStartPoint();

    public abstract PathPoint getPathPointAt(double x, double y, double z);

    public abstract int findNeighbors(PathPoint[] options, PathPoint current, PathPoint target, float maxDistance);

    public abstract PathType getPathTypeAt(IBlockAccess world, int x, int y, int z, NPCInsentient entity, int xSize, int ySize, int zSize, boolean canBreakDoors, boolean canEnterDoorsFlag);

    public abstract PathType getPathTypeAround(IBlockAccess world, int x, int y, int z);

    public void setCanOpenDoors(boolean flag) {
        this.canOpenDoors = flag;
    }

    public void setCanEnterDoors(boolean flag) {
        this.canEnterDoors = flag;
    }

    public void setCanSwim(boolean flag) {
        this.canSwim = flag;
    }

    public boolean getCanOpenDoors() {
        return this.canOpenDoors;
    }

    public boolean getCanEnterDoors() {
        return this.canEnterDoors;
    }

    public boolean getCanSwim() {
        return this.canSwim;
    }
}

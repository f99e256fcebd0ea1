/*
 * Builds a fake player entity that the server ticks like any player, with mob-style AI added. Each
 * tick, after the normal player update, the target selector runs before the goal selector, then
 * NPCNavigation moves the body and ControllerLook applies the latest look request. Goals drive all
 * of this through getNavigation, getControllerLook, getControllerJump and the goal target. The
 * home position and radius feed f and RandomNPCPositionGenerator, and look pushes an immediate
 * facing change to clients through PacketsManager.
 */
package io.github.quarovex.pg.nms.v1_12_R1.npcutils;

import com.mojang.authlib.GameProfile;

import io.github.quarovex.pg.nms.v1_12_R1.PacketsManager;
import io.github.quarovex.pg.nms.v1_12_R1.npcutils.navigation.NPCNavigation;

import net.minecraft.server.v1_12_R1.BlockPosition;
import net.minecraft.server.v1_12_R1.DataWatcherObject;
import net.minecraft.server.v1_12_R1.DataWatcherRegistry;
import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityArrow;
import net.minecraft.server.v1_12_R1.EntityLiving;
import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.EntityTippedArrow;
import net.minecraft.server.v1_12_R1.EnumMoveType;
import net.minecraft.server.v1_12_R1.EnumProtocolDirection;
import net.minecraft.server.v1_12_R1.MathHelper;
import net.minecraft.server.v1_12_R1.NetworkManager;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_12_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_12_R1.PlayerConnection;
import net.minecraft.server.v1_12_R1.PlayerInteractManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

/**
 * A server player that acts like a mob: each tick it runs its target and goal selectors, its
 * navigation and its look and jump controls. NPC holds the items.
 */
public class NPCInsentient extends EntityPlayer {

    protected static final DataWatcherObject<Integer> a = DataWatcherRegistry.b.a(17);
    /**
     * Public so goals can be added from outside; both selectors are run every tick from B_.
     */
    public final PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
    public final PathfinderGoalSelector targetSelector = new PathfinderGoalSelector();
    private final NPCNavigation navigation = new NPCNavigation(this);
    private final ControllerLook lookController = new ControllerLook();
    private final ControllerJump jumpController = new ControllerJump();
    private EntityLiving goalTarget;
    private boolean jumping;
    // A home radius of -1 means no home: every position is then within it.
    protected BlockPosition home = new BlockPosition(0, 0, 0);
    protected float homeRadius = -1.0F;

    /**
     * Only when comp is true does the NPC get its own PlayerConnection on a clientbound
     * NetworkManager.
     */
    public NPCInsentient(GameProfile game, Location l, boolean comp, boolean ai) {
        super(((CraftServer) Bukkit.getServer()).getServer(), ((CraftWorld) l.getWorld()).getHandle(), game, new PlayerInteractManager(((CraftWorld) l.getWorld()).getHandle()));
        datawatcher.register(a, 0);
        if (comp) {
            playerConnection = new PlayerConnection(((CraftServer) Bukkit.getServer()).getServer(), new NetworkManager(EnumProtocolDirection.CLIENTBOUND), this);
        }
    }

    @Override
    public void B_() {
        // Anything the target selector sets is seen by the goal selector in the same tick, and
        // navigation and looking then carry out what the goals asked for this tick.
        super.B_();
        targetSelector.a();
        goalSelector.a();
        navigation.tick();
        lookController.tick();
        // A ControllerJump request is used up here: one lift of 0.1 blocks per tick that had a
        // request, however many requests arrived.
        if (jumping) {
            // Each jump lifts the NPC a little, which keeps its head out of water while it floats.
            jumping = false;
            move(EnumMoveType.SELF, 0, 0.1D, 0);
        }
    }

    public NPCNavigation getNavigation() {
        return navigation;
    }

    public ControllerLook getControllerLook() {
        return lookController;
    }

    public ControllerJump getControllerJump() {
        return jumpController;
    }

    public EntityLiving getGoalTarget() {
        return goalTarget;
    }

    public void setGoalTarget(EntityLiving target) {
        goalTarget = target;
    }

    public boolean dw() {
        return homeRadius != -1.0F;
    }

    public BlockPosition dt() {
        return home;
    }

    public float du() {
        return homeRadius;
    }

    /**
     * Example: home 0,64,0 with radius 10 accepts 6,64,6 (72 is below 100) and refuses 8,64,8
     * (128); with no home every position passes.
     */
    public boolean f(BlockPosition b) {
        return !dw() || home.distanceSquared(b.getX(), b.getY(), b.getZ()) < homeRadius * homeRadius;
    }

    /**
     * Weight of a walk target; the NPC has no preference.
     */
    public float aS(BlockPosition b) {
        return 0.0F;
    }

    /**
     * Ticks spent idle far from players. NPCs never despawn, so this stays 0.
     */
    public int bW() {
        return 0;
    }

    /**
     * Degrees a tick that the head turns sideways (yaw) and up or down (pitch) when looking around.
     */
    public float getYawSpeed() {
        return 10.0F;
    }

    public float getPitchSpeed() {
        return 40.0F;
    }

    /**
     * Sets the facing at once, unlike ControllerLook, which turns gradually; the teleport packet
     * goes to every online player so their clients show the new facing.
     */
    public void look(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
        PacketsManager.sendPacket(new PacketPlayOutEntityTeleport(this));
    }

    public void B(Entity target) {
        attack(target);
    }

    /**
     * An arrow shot by this NPC, as a mob's: the shot's strength v sets its damage.
     */
    protected EntityArrow arrow(float v) {
        EntityTippedArrow entityarrow = new EntityTippedArrow(world, this);
        entityarrow.a(this, v);
        return entityarrow;
    }

    /**
     * Turns from toward to by the shorter way round, clamped to max degrees; the wrapped
     * difference always lies from -180 to below 180. From 0 to 90 with max 10 gives 10; from 350
     * to 10 the difference is 20, so the result is 370, not wrapped back.
     */
    private static float turn(float from, float to, float max) {
        float d = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-max, Math.min(max, d));
    }

    /**
     * Turns the NPC toward the point it was last told to look at, at most the given degrees a tick.
     */
    public class ControllerLook {
        private double x, y, z;
        private float yawSpeed, pitchSpeed;
        private boolean looking;

        /**
         * Aims at the other entity's eyes: its position raised by its head height.
         */
        public void a(Entity e, float yawSpeed, float pitchSpeed) {
            a(e.locX, e.locY + e.getHeadHeight(), e.locZ, yawSpeed, pitchSpeed);
        }

        /**
         * Only stores the request; nothing turns until the next tick.
         */
        public void a(double x, double y, double z, float yawSpeed, float pitchSpeed) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.yawSpeed = yawSpeed;
            this.pitchSpeed = pitchSpeed;
            looking = true;
        }

        /**
         * The request is cleared before turning, so a goal must call a again every tick to keep
         * facing something; one call turns at most yawSpeed and pitchSpeed degrees, once.
         */
        void tick() {
            if (!looking) return;
            looking = false;
            double dx = x - locX, dy = y - locY - getHeadHeight(), dz = z - locZ;
            yaw = turn(yaw, (float) (MathHelper.c(dz, dx) * 57.29577951308232D) - 90.0F, yawSpeed);
            pitch = turn(pitch, (float) -(MathHelper.c(dy, Math.sqrt(dx * dx + dz * dz)) * 57.29577951308232D), pitchSpeed);
        }
    }

    /**
     * Only raises the flag that B_ turns into the 0.1-block lift.
     */
    public class ControllerJump {
        public void a() {
            jumping = true;
        }
    }
}

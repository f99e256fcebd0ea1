/*
 * Player-shaped NPC for a turn-based map game; client-visible changes go out through
 * `PacketsManager`. Static tables rank materials for the weapon, chest, leg and foot slots, and
 * `setItemSlot` equips the best-ranked owned item, so `setupList` must run first or every slot
 * falls back. `spawn` sends the player-info, spawn and metadata packets and registers pathfinder
 * goals. Walking turns add or remove a `PathfinderGoalToStop` goal and gate `move()`. When every
 * other player has finished, ending a non-walking turn schedules a `TurnChangeEvent`, using a turn
 * counter shared by all instances.
 */
package io.github.quarovex.pg.nms.v1_13_R2.npcutils;

import com.mojang.authlib.GameProfile;

import io.github.quarovex.pg.Core;
import io.github.quarovex.pg.cpu.IAIPlayer;
import io.github.quarovex.pg.events.map.TurnChangeEvent;
import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.nms.INPC;
import io.github.quarovex.pg.nms.v1_13_R2.PacketsManager;
import io.github.quarovex.pg.nms.v1_13_R2.pathfinders.PathfinderGoalEntityFinder;
import io.github.quarovex.pg.nms.v1_13_R2.pathfinders.PathfinderGoalFloat;
import io.github.quarovex.pg.nms.v1_13_R2.pathfinders.PathfinderGoalLookaroundForNPCs;
import io.github.quarovex.pg.nms.v1_13_R2.pathfinders.PathfinderGoalRandomlyStroll;
import io.github.quarovex.pg.nms.v1_13_R2.pathfinders.PathfinderGoalSword;
import io.github.quarovex.pg.nms.v1_13_R2.pathfinders.PathfinderGoalToChest;
import io.github.quarovex.pg.nms.v1_13_R2.pathfinders.PathfinderGoalToStop;
import io.github.quarovex.pg.util.ReflectionUtil;

import java.util.HashMap;
import java.util.Random;
import java.util.Set;

import net.minecraft.server.v1_13_R2.DataWatcher;
import net.minecraft.server.v1_13_R2.DataWatcherRegistry;
import net.minecraft.server.v1_13_R2.EntityPlayer;
import net.minecraft.server.v1_13_R2.EnumItemSlot;
import net.minecraft.server.v1_13_R2.EnumMoveType;
import net.minecraft.server.v1_13_R2.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_13_R2.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_13_R2.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_13_R2.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_13_R2.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_13_R2.PathfinderGoalSelector;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftItemStack;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class NPC extends NPCInsentient implements INPC {

    /**
     * When this is false and the NPC is not a computer, `move()` ignores every movement request.
     */
    private boolean isWalkingTurn;
    private boolean computer;
    public IAIPlayer player;
    /**
     * Static, so every NPC advances one shared counter. It starts at 1, and `% 4` maps it onto the
     * map's turn order.
     */
    private static int turnIndex = 1;
    boolean stop = false;
    /**
     * Higher values rank higher within a slot. `AIR` at 0 lets an empty hand count as a weapon
     * candidate.
     */
    private static HashMap<Material, Integer> weapons = new HashMap<>();
    private static HashMap<Material, Integer> chestplates = new HashMap<>();
    private static HashMap<Material, Integer> leggings = new HashMap<>();
    private static HashMap<Material, Integer> boots = new HashMap<>();


    public NPC(GameProfile profile, Location l, boolean computer, boolean ai) {
        super(profile, l, computer, ai);
        this.computer = computer;
    }

    /**
     * The maps start empty, so this must run before any `setItemSlot` call. Running it again just
     * re-puts the same values.
     */
    public static void setupList() {
        setupWeapons();
        setupChestplates();
        setupLeggings();
        setupBoots();

    }

    private static void setupWeapons() {
        weapons.put(Material.AIR, 0);
        weapons.put(Material.WOODEN_AXE, 1);
        weapons.put(Material.WOODEN_SWORD, 2);
        weapons.put(Material.GOLDEN_AXE, 3);
        weapons.put(Material.GOLDEN_SWORD, 4);
        weapons.put(Material.STONE_AXE, 5);
        weapons.put(Material.STONE_SWORD, 6);
        weapons.put(Material.IRON_AXE, 7);
        weapons.put(Material.IRON_SWORD, 8);
        weapons.put(Material.DIAMOND_AXE, 9);
        weapons.put(Material.DIAMOND_SWORD, 10);
    }
    private static void setupChestplates() {
        chestplates.put(Material.LEATHER_CHESTPLATE, 0);
        chestplates.put(Material.CHAINMAIL_CHESTPLATE, 1);
        chestplates.put(Material.GOLDEN_CHESTPLATE, 2);
        chestplates.put(Material.IRON_CHESTPLATE, 3);
        chestplates.put(Material.DIAMOND_CHESTPLATE, 4);
    }
    private static void setupLeggings() {
        leggings.put(Material.LEATHER_LEGGINGS, 0);
        leggings.put(Material.CHAINMAIL_LEGGINGS, 1);
        leggings.put(Material.GOLDEN_LEGGINGS, 2);
        leggings.put(Material.IRON_LEGGINGS, 3);
        leggings.put(Material.DIAMOND_LEGGINGS, 4);
    }
    private static void setupBoots() {
        boots.put(Material.LEATHER_BOOTS, 0);
        boots.put(Material.CHAINMAIL_BOOTS, 1);
        boots.put(Material.GOLDEN_BOOTS, 2);
        boots.put(Material.IRON_BOOTS, 3);
        boots.put(Material.DIAMOND_BOOTS, 4);
    }
    /**
     * Slots outside the four ranked ones get an empty map, so they always take the fallback
     * branch. Example: holding `WOODEN_SWORD` (2) and `STONE_AXE` (5) equips the axe, and with
     * equal ranks the earlier inventory entry wins.
     */
    public void setItemSlot(EnumItemSlot e, boolean bow) {

        HashMap<Material, Integer> h;
        switch(e) {
            case MAINHAND:
                h = weapons;
                break;
            case CHEST:
                h = chestplates;
                break;
            case LEGS:
                h = leggings;
                break;
            case FEET:
                h = boots;
                break;
            default:
                h = new HashMap<>();
        }
        int bestValue = -1;
        ItemStack best = null;
        for (ItemStack i : items) {
            if (i != null) {
                if (h.containsKey(i.getType())) {
                    if (h.get(i.getType()) > bestValue) {
                        bestValue = h.get(i.getType());
                        best = i;
                    }
                }
            }
        }
        if (best != null) {
            // The bow flag overrides the ranked choice, but only when some ranked item was found
            // and a bow is held.
            if (bow && hasItem(Material.BOW)) {
                best = getItem(Material.BOW);
            }
            // The slot is set and broadcast with the chosen item right away. The task sends an
            // `AIR` equipment packet 20 ticks later, so clients then show that slot empty while
            // the server slot keeps the item.
            setSlot(e, CraftItemStack.asNMSCopy(best));
            new BukkitRunnable() {

                @Override
                public void run() {
                    PacketsManager.sendPacket(new PacketPlayOutEntityEquipment(getId(), e, CraftItemStack.asNMSCopy(new ItemStack(Material.AIR))));
                }
            }.runTaskLater(Core.instance, 20);
            setSlot(best, e);
        } else {
            // The first null inventory entry equips `AIR` and returns. Only a completely full
            // inventory reaches the random pick.
            for (ItemStack i :items) {
                if (i == null) {
                    setSlot(new ItemStack(Material.AIR), e);
                    return;
                }
            }
            Random r = new Random();
            // The index is drawn from 0 to 34, and `AIR` is sent to clients 2 ticks after the
            // equip packet.
            int i = r.nextInt(35);
            new BukkitRunnable() {

                @Override
                public void run() {
                    PacketsManager.sendPacket(new PacketPlayOutEntityEquipment(getId(), e, CraftItemStack.asNMSCopy(new ItemStack(Material.AIR))));
                }
            }.runTaskLater(Core.instance, 2);
            setSlot(items[i], e);
        }
    }

    /**
     * Updates the server-side slot and broadcasts the same item, so both stay in step.
     */
    public void setSlot(ItemStack i, EnumItemSlot e) {
        super.setSlot(e, CraftItemStack.asNMSCopy(i));
        PacketsManager.sendPacket(new PacketPlayOutEntityEquipment(getId(), e, CraftItemStack.asNMSCopy(i)));
    }

    @Override
    public void setWalkingTurn(GamePlayer p, int s, boolean walking, boolean finish) {
        isWalkingTurn = walking;
        setPathfinder(p, s, walking, finish);
        if (!walking && !p.isTurnFinished()) {
            for (GamePlayer gm : p.getMap().getPlayers()) {
                if (gm.isTurnFinished() || p == gm) continue;
                else
                    return;
            }
            new BukkitRunnable() {
                @Override
                public void run() {
                    p.setTurnFinished(true);
                    // The turn order must hold at least four entries. Example: a `turnIndex` of 5
                    // selects `getOrder().get(1)`, and the counter then moves to 6.
                    System.out.println(p.getMap().getOrder().get(turnIndex % 4));
                    Bukkit.getPluginManager().callEvent(new TurnChangeEvent(p, p.getMap().getOrder().get(turnIndex % 4)));
                    turnIndex++;
                }
            }.runTaskLater(Core.instance, 60);
        }
    }

    /**
     * The method scans the 36 slots in order. A null or `AIR` slot takes the whole stack, a
     * matching slot below its maximum merges, and full slots are skipped. Overflow fills the slot
     * and recurses with the remainder: 50 plus 20 at a maximum of 64 sets 64 and re-adds 6. If no
     * slot fits, nothing is removed from `in`.
     */
    public void addItem(ItemStack s, Inventory in) {
        if (s == null) return;
        for (int i = 0; i < 36; i++) {
            if (items[i] == null) {
                items[i] = s;
                in.remove(s);
                return;
            } else if (items[i].getType() == s.getType()) {
                if (items[i].getMaxStackSize() == items[i].getAmount()) {
                    continue;
                } else if (items[i].getAmount() + s.getAmount() < items[i].getMaxStackSize()) {
                    items[i].setAmount(items[i].getAmount() + s.getAmount());
                    in.remove(s);
                    return;
                } else {
                    int remainder = items[i].getAmount() + s.getAmount() - items[i].getMaxStackSize();
                    items[i].setAmount(items[i].getMaxStackSize());
                    in.remove(s);
                    addItem(new ItemStack(s.getType(), remainder), in);
                    return;
                }
            } else if (items[i].getType().equals(Material.AIR)) {
                items[i] = s;
                in.remove(s);
                return;
            }
        }
    }

    public boolean isWalkingTurn() {
        return isWalkingTurn;
    }

    @Override
    public void setPathfinder(GamePlayer p, int s, boolean add, boolean finish) {
        if (add) {
            isWalkingTurn = true;
            goalSelector.a(1, new PathfinderGoalToStop(p, p.getMap(), s, finish));
        } else {
            isWalkingTurn = false;
            // Removal reads the selector's private field b by reflection and drops the stop goal
            // from that set.
            Set goalB = (Set) ReflectionUtil.getPrivateField("b", ReflectionUtil.getNmsClass("PathfinderGoalSelector"), goalSelector);
            goalB.removeIf(i -> ((PathfinderGoalSelector.PathfinderGoalSelectorItem) i).a instanceof PathfinderGoalToStop);
        }
    }

    /**
     * Returns the first inventory stack of that material, or null when none is held.
     */
    private ItemStack getItem(Material m) {
        for (ItemStack s : items) {
            if (s != null) {
                if (s.getType() == m)
                    return s;
            }
        }
        return null;
    }

    /**
     * Writes 0 to the data watcher entry `a` when `b` is true and 1 otherwise.
     */
    @Override
    public void p(boolean b) {
        datawatcher.set(a, b ? 0 : 1);
    }

    /**
     * The position is set before the spawn packets so clients see the NPC at `l`. Player info is
     * added before the named spawn so the profile is known first. The float goal is always
     * registered, and the other goals only when `ai` is true.
     */
    @Override
    public INPC spawn(GameProfile profile, Location l, boolean computer, boolean ai) {
        this.pitch = l.getPitch();
        this.yaw = l.getYaw();
        this.computer = computer;
        DataWatcher watcher = getDataWatcher();
        setPosition(l.getX(), l.getY(), l.getZ());
        watcher.set(DataWatcherRegistry.a.a(13), (byte) (0x7f));
        PacketsManager.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, new EntityPlayer[]{this}));
        PacketsManager.sendPacket(new PacketPlayOutNamedEntitySpawn(this));
        PacketsManager.sendPacket(new PacketPlayOutEntityMetadata(this.getId(), watcher, true));
        setHealth(20F);
        goalSelector.a(0, new PathfinderGoalFloat(this));
        if (ai) {
            goalSelector.a(2, new PathfinderGoalToChest(this));
            goalSelector.a(3, new PathfinderGoalRandomlyStroll(this, 0.7D));
            goalSelector.a(4, new PathfinderGoalLookaroundForNPCs(this));
            targetSelector.a(1, new PathfinderGoalSword(this, EntityType.PLAYER, this, 0.7D));
            targetSelector.a(2, new PathfinderGoalSword(this, EntityType.ZOMBIE, this, 0.7D));
            targetSelector.a(3, new PathfinderGoalEntityFinder(this, EntityType.ZOMBIE, this, 0.7D));
            targetSelector.a(4, new PathfinderGoalEntityFinder(this, EntityType.PLAYER, this, 0.7D));
        }
        return this;
    }

    @Override
    public void setPosition(Location l) {
        setPosition(l.getX(), l.getY(), l.getZ());
    }

    @Override
    public void addEntity() {
        getWorld().addEntity(this);
    }

    /**
     * Movement happens only on a walking turn or for computer NPCs. After each move a teleport
     * packet syncs clients. A `NullPointerException` from the move is printed instead of being
     * thrown.
     */
    @Override
    public void move(EnumMoveType e, double x, double y, double z) {
        if (isWalkingTurn || computer) {
            try {
                super.move(e, x, y, z);
                PacketsManager.sendPacket(new PacketPlayOutEntityTeleport(this));
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
    }
}

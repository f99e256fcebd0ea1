/*
 * Drives a server-side fake player for a turn-based map game: it spawns the entity to clients
 * through packets, installs its pathfinder goals, and keeps an item array that addItem fills and
 * setItemSlot equips from. Equipment choice relies on static rank tables that setupList fills, so
 * setupList must run before setItemSlot can pick anything. Movement is applied only during a
 * walking turn or for computer NPCs, and each accepted move is followed by a teleport packet. When
 * an NPC's walk ends and every other player on the map has finished, a delayed task marks the turn
 * done and fires TurnChangeEvent using a turn counter shared by all NPCs.
 */
package io.github.quarovex.pg.nms.v1_13_R1.npcutils;

import com.mojang.authlib.GameProfile;

import io.github.quarovex.pg.Core;
import io.github.quarovex.pg.cpu.IAIPlayer;
import io.github.quarovex.pg.events.map.TurnChangeEvent;
import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.nms.INPC;
import io.github.quarovex.pg.nms.v1_13_R1.PacketsManager;
import io.github.quarovex.pg.nms.v1_13_R1.pathfinders.PathfinderGoalEntityFinder;
import io.github.quarovex.pg.nms.v1_13_R1.pathfinders.PathfinderGoalFloat;
import io.github.quarovex.pg.nms.v1_13_R1.pathfinders.PathfinderGoalLookaroundForNPCs;
import io.github.quarovex.pg.nms.v1_13_R1.pathfinders.PathfinderGoalRandomlyStroll;
import io.github.quarovex.pg.nms.v1_13_R1.pathfinders.PathfinderGoalSword;
import io.github.quarovex.pg.nms.v1_13_R1.pathfinders.PathfinderGoalToChest;
import io.github.quarovex.pg.nms.v1_13_R1.pathfinders.PathfinderGoalToStop;
import io.github.quarovex.pg.util.ReflectionUtil;

import java.util.HashMap;
import java.util.Random;
import java.util.Set;

import net.minecraft.server.v1_13_R1.DataWatcher;
import net.minecraft.server.v1_13_R1.DataWatcherRegistry;
import net.minecraft.server.v1_13_R1.EnumItemSlot;
import net.minecraft.server.v1_13_R1.EnumMoveType;
import net.minecraft.server.v1_13_R1.EnumProtocolDirection;
import net.minecraft.server.v1_13_R1.NetworkManager;
import net.minecraft.server.v1_13_R1.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_13_R1.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_13_R1.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_13_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_13_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_13_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_13_R1.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R1.CraftServer;
import org.bukkit.craftbukkit.v1_13_R1.inventory.CraftItemStack;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class NPC extends NPCInsentient implements INPC {

	/**
	 * True while the NPC is in its walking turn; for non-computer NPCs, move ignores motion while
	 * this is false.
	 */
	private boolean isWalkingTurn;
	private boolean computer;
	/**
	 * Shared by every NPC, so each turn change anywhere advances the same counter; starting at 1
	 * makes the first event target order entry 1.
	 */
	private static int turnIndex = 1;
	public IAIPlayer player;
	boolean stop = false;
	/**
	 * Static rank tables filled once by setupList; a material missing from a table is never picked
	 * for that slot.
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
	 * Must run before any setItemSlot call; running it again only re-puts the same keys and
	 * values.
	 */
	public static void setupList(){
		NPC.setupWeapons();
		NPC.setupChestplates();
		NPC.setupLeggings();
		NPC.setupBoots();
	}
	
	/**
	 * A higher number means a better item.
	 */
	private static void setupWeapons(){
		// Each axe ranks just below the sword of the same material, e.g. an iron sword at 8 beats
		// an iron axe at 7 but loses to a diamond axe at 9; AIR at 0 still beats the -1 start
		// value in setItemSlot.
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
	private static void setupChestplates(){
		// Armour runs from 0 for leather to 4 for diamond, on the same scale in all three armour
		// tables.
		chestplates.put(Material.LEATHER_CHESTPLATE, 0);
		chestplates.put(Material.CHAINMAIL_CHESTPLATE, 1);
		chestplates.put(Material.GOLDEN_CHESTPLATE, 2);
		chestplates.put(Material.IRON_CHESTPLATE, 3);
		chestplates.put(Material.DIAMOND_CHESTPLATE, 4);
	}
	private static void setupLeggings(){
		leggings.put(Material.LEATHER_LEGGINGS, 0);
		leggings.put(Material.CHAINMAIL_LEGGINGS, 1);
		leggings.put(Material.GOLDEN_LEGGINGS, 2);
		leggings.put(Material.IRON_LEGGINGS, 3);
		leggings.put(Material.DIAMOND_LEGGINGS, 4);
	}
	private static void setupBoots(){
		boots.put(Material.LEATHER_BOOTS, 0);
		boots.put(Material.CHAINMAIL_BOOTS, 1);
		boots.put(Material.GOLDEN_BOOTS, 2);
		boots.put(Material.IRON_BOOTS, 3);
		boots.put(Material.DIAMOND_BOOTS, 4);
	}
	/**
	 * Equips the best-ranked item for slot e; with bow set and a bow held, the bow replaces
	 * whatever ranked highest. Slots other than mainhand, chest, legs and feet get an empty table,
	 * so they always reach the no-match branch.
	 */
	public void setItemSlot(EnumItemSlot e, boolean bow){
		
		HashMap<Material, Integer> h;
		switch(e){
		case MAINHAND:
			h = NPC.weapons;
			break;
		case CHEST:
			h = NPC.chestplates;
			break;
		case LEGS:
			h = NPC.leggings;
			break;
		case FEET:
			h = NPC.boots;
			break;
		default:
			h = new HashMap<>();
			break;
		}
		// The comparison is strict, so on a tie the earlier slot keeps it. Starting below 0 lets
		// rank-0 items such as leather armour win too.
		int bestValue = -1;
		ItemStack best = null;
		for (ItemStack i : this.items){
			if (i != null) {
				if (h.containsKey(i.getType())) {
					if (h.get(i.getType()) > bestValue) {
						bestValue = h.get(i.getType());
						best = i;
					}
				}
			}
		}
		if (best != null){
			// The bow only overrides once some ranked item was found; with no ranked match the bow
			// is not considered.
			if (bow && this.hasItem(Material.BOW)){
				best = this.getItem(Material.BOW);
			}
			this.setSlot(e, CraftItemStack.asNMSCopy(best));
			
			// Twenty ticks after equipping, clients are sent an air item for this slot, while the
			// server-side slot keeps best.
			new BukkitRunnable() {
			
				@Override
				public void run() {
					PacketsManager.sendPacket(new PacketPlayOutEntityEquipment(getId(), e, CraftItemStack.asNMSCopy(new ItemStack(Material.AIR))));
					
				}
			}.runTaskLater(Core.instance, 20L);
			// Sets the slot again through the overload, which also sends the equipment packet to
			// clients at once.
			this.setSlot(best, e);
		} else {
			// With no ranked match, any null entry gives the NPC an empty slot instead of a random
			// item.
			for (ItemStack i : this.items){
				if (i == null){
					this.setSlot(new ItemStack(Material.AIR), e);
					return;
				}
			}
			Random r = new Random();
			// nextInt(35) yields 0 to 34, so the random pick never reaches index 35; the air
			// packet follows two ticks later.
			int i = r.nextInt(35);
			
			new BukkitRunnable() {
			
				@Override
				public void run() {
					PacketsManager.sendPacket(new PacketPlayOutEntityEquipment(getId(), e, CraftItemStack.asNMSCopy(new ItemStack(Material.AIR))));
					
				}
			}.runTaskLater(Core.instance, 2L);
			this.setSlot(this.items[i], e);
		}

	}
	/**
	 * Updates the server-side slot and sends the same item to clients straight away.
	 */
	public void setSlot(ItemStack i, EnumItemSlot e){
		super.setSlot(e, CraftItemStack.asNMSCopy(i));
		PacketsManager.sendPacket(new PacketPlayOutEntityEquipment(this.getId(), e, CraftItemStack.asNMSCopy(i)));
	}
	@Override
	public void setWalkingTurn(GamePlayer p, int s, boolean walking, boolean finish){
		this.isWalkingTurn = walking;
		this.setPathfinder(p, s, walking, finish);
		if (!walking) {
			// The turn change waits for everyone: if any other player on the map has not finished,
			// nothing is scheduled.
			if (!p.isTurnFinished()) {
				for (GamePlayer gm : p.getMap().getPlayers()) {
					if (!gm.isTurnFinished()) {
						if (p != gm){
							return;
						}
					}
				}
				// After 60 ticks p is marked finished and the event names the player at turnIndex
				// % 4, so from the start value 1 the indexes go 1, 2, 3, 0, 1; the counter is read
				// when the task runs, not when it is scheduled.
				new BukkitRunnable() {
					public void run() {
						p.setTurnFinished(true);
						System.out.println(p.getMap().getOrder().get(turnIndex % 4 ));
						Bukkit.getPluginManager().callEvent(new TurnChangeEvent(p, p.getMap().getOrder().get(turnIndex % 4)));
						turnIndex++;
					}
				}.runTaskLater(Core.instance, 60);
			}
			
		}

	}
	/**
	 * Scans the first 36 entries in order and stops at the first null slot, the first non-full
	 * stack of the same type, or the first AIR slot, removing s from in when placed; full
	 * same-type stacks are skipped. If nothing fits, s stays in in and is not added.
	 */
	public void addItem(ItemStack s, Inventory in) {
		if (s == null) return;
		for (int i = 0; i < 36; i++){
			
			if (items[i] == null) {
				items[i] = s;
				in.remove(s);
				return;
			}
			if (items[i].getType() == s.getType()){
				if (items[i].getMaxStackSize() == items[i].getAmount()){
					continue;
				}
				// Example: 60 held with a max of 64 plus 10 gives 70, so the slot is set to 64 and
				// a new stack of 6 is placed by the recursive call. Because the check is strict, a
				// sum equal to the max also goes this way with a remainder of 0.
				if (items[i].getAmount() + s.getAmount() < items[i].getMaxStackSize()) {
					items[i].setAmount(items[i].getAmount() + s.getAmount());
					in.remove(s);
					return;
				} else {
					int remainder = (items[i].getAmount()+s.getAmount()) - items[i].getMaxStackSize();
					items[i].setAmount(items[i].getMaxStackSize());
					in.remove(s);
					addItem(new ItemStack(s.getType(), remainder), in);
					return;
				}
			} else {
				if (items[i].getType().equals(Material.AIR)){
					items[i] = s;
					in.remove(s);
					return;
				}
			}
		}
	}
	public boolean isWalkingTurn(){
		return this.isWalkingTurn;
	}
	
	@Override
	public void setPathfinder(GamePlayer p, int s, boolean add, boolean finish){
		if (add) {
			this.isWalkingTurn = true;
			goalSelector.a(1, new PathfinderGoalToStop(p, p.getMap(), s, finish));
		} else {
			isWalkingTurn = false;
			// the selector's goal set is private, so it is read through reflection to drop the stop goal
			Set goalB = (Set) ReflectionUtil.getPrivateField("b", ReflectionUtil.getNmsClass("PathfinderGoalSelector"), this.goalSelector);
			goalB.removeIf(i -> ((PathfinderGoalSelector.PathfinderGoalSelectorItem) i).a instanceof PathfinderGoalToStop);
		}
	}
	/**
	 * Returns the first non-null stack of material m, or null when none is held.
	 */
	private ItemStack getItem(Material m){
		for (ItemStack s : this.items){
			if (s != null) {
				if (s.getType() == m) return s;
			}
		}
		return null;
	}
	@Override
	public void p(boolean b) {
		this.datawatcher.set(a, b ? (byte) 0 : (byte) 1);

	}
	@Override
	public INPC spawn(GameProfile profile, Location l, boolean computer, boolean ai) {

		
		// Facing and position are set before the spawn packets, so clients first see the NPC at l.
		this.pitch = l.getPitch();
		this.yaw = l.getYaw();
		this.computer = computer;
		DataWatcher watcher = getDataWatcher();
		setPosition(l.getX(), l.getY(), l.getZ());
		// Set before the metadata packet below so that packet carries it.
		watcher.set(DataWatcherRegistry.a.a(13), (byte)127);
				// The player-info packet goes first so clients know the profile before the named
				// spawn refers to it.
				PacketsManager.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, this));
				PacketsManager.sendPacket(new PacketPlayOutNamedEntitySpawn(this));
				PacketsManager.sendPacket(new PacketPlayOutEntityMetadata(this.getId(), watcher, true));



		
	    setHealth(20F);
	    // The float goal at priority 0 is added whether or not ai is set; all other goals come
	    // only with ai.
	    this.goalSelector.a(0, new PathfinderGoalFloat(this));
	    if (ai) {
	    this.goalSelector.a(2, new PathfinderGoalToChest(this));
	    this.goalSelector.a(3, new PathfinderGoalRandomlyStroll(this, 0.7D));
	    this.goalSelector.a(4, new PathfinderGoalLookaroundForNPCs(this));
	    this.targetSelector.a(1, new PathfinderGoalSword(this, EntityType.PLAYER, this, 0.7D));
	    this.targetSelector.a(2, new PathfinderGoalSword(this, EntityType.ZOMBIE, this, 0.7D));
	    this.targetSelector.a(3, new PathfinderGoalEntityFinder(this, EntityType.ZOMBIE, this, 0.7D));
	    this.targetSelector.a(4, new PathfinderGoalEntityFinder(this, EntityType.PLAYER, this, 0.7D));
	    }
		if (computer){
			// Computer NPCs get a PlayerConnection built around this entity with a clientbound
			// NetworkManager.
			playerConnection = new PlayerConnection(((CraftServer)Bukkit.getServer()).getServer(), new NetworkManager(EnumProtocolDirection.CLIENTBOUND), this);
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
	@Override
	public void move(EnumMoveType e, double x, double y, double z) {

		// Non-computer NPCs stand still outside their walking turn; any requested motion is
		// dropped.
		if (isWalkingTurn || computer){
			try {

				super.move(e, x, y, z);

				// Pushes the new position to clients after each accepted move.
				PacketsManager.sendPacket(new PacketPlayOutEntityTeleport(this));
			} catch (NullPointerException ex){
				ex.printStackTrace();
			}
		}

		
	}

}

/*
 * Player-shaped NPC that the board game walks between stops and that can also loot, fight and
 * shoot. spawn announces it with player-info, spawn and metadata packets and installs its goals.
 * setPathfinder adds or removes the PathfinderToStop goal, and move only moves the entity during a
 * walking turn or for a computer NPC. The 36-slot items array is the NPC's own inventory: addItem
 * fills it, setItemSlot equips from it using static rank tables that setupList must fill first,
 * and the ranged attack spends arrows from it. setWalkingTurn hands the turn on through a static
 * turnCount shared by every NPC.
 */
package io.github.quarovex.pg.nms.v1_12_R1.npcutils;

import com.mojang.authlib.GameProfile;

import io.github.quarovex.pg.Core;
import io.github.quarovex.pg.cpu.IAIPlayer;
import io.github.quarovex.pg.events.map.TurnChangeEvent;
import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.nms.INPC;
import io.github.quarovex.pg.nms.v1_12_R1.PacketsManager;
import io.github.quarovex.pg.nms.v1_12_R1.pathfinders.PathfinderEntityFinder;
import io.github.quarovex.pg.nms.v1_12_R1.pathfinders.PathfinderGoalFloat;
import io.github.quarovex.pg.nms.v1_12_R1.pathfinders.PathfinderGoalRandomlyStroll;
import io.github.quarovex.pg.nms.v1_12_R1.pathfinders.PathfinderLookaroundForNPCs;
import io.github.quarovex.pg.nms.v1_12_R1.pathfinders.PathfinderSword;
import io.github.quarovex.pg.nms.v1_12_R1.pathfinders.PathfinderToChest;
import io.github.quarovex.pg.nms.v1_12_R1.pathfinders.PathfinderToStop;
import io.github.quarovex.pg.util.ReflectionUtil;

import java.util.HashMap;
import java.util.Random;
import java.util.Set;

import net.minecraft.server.v1_12_R1.DataWatcher;
import net.minecraft.server.v1_12_R1.DataWatcherRegistry;
import net.minecraft.server.v1_12_R1.EntityArrow;
import net.minecraft.server.v1_12_R1.EntityLiving;
import net.minecraft.server.v1_12_R1.EnumItemSlot;
import net.minecraft.server.v1_12_R1.EnumMoveType;
import net.minecraft.server.v1_12_R1.EnumProtocolDirection;
import net.minecraft.server.v1_12_R1.IRangedEntity;
import net.minecraft.server.v1_12_R1.MathHelper;
import net.minecraft.server.v1_12_R1.NetworkManager;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_12_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_12_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_12_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_12_R1.PlayerConnection;
import net.minecraft.server.v1_12_R1.SoundEffects;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.event.CraftEventFactory;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Implementing IRangedEntity means the server's ranged-attack goal calls a(target, v) below.
 */
public class NPC extends NPCInsentient implements INPC, IRangedEntity {

	/**
	 * Set by setPathfinder; while it is true, move lets a non-computer NPC move.
	 */
	private boolean isWalkingTurn;
	/**
	 * Computer NPCs always move, and spawn gives them a server PlayerConnection.
	 */
	private boolean computer;
	/**
	 * The NPC's own 36-slot inventory: null marks an empty slot, and an AIR stack marks a used-up
	 * one.
	 */
	public ItemStack[] items = new ItemStack[36];
	public IAIPlayer player;
	/**
	 * Static, so every NPC shares one counter. Starting at 1 makes the first turn change go to
	 * index 1 of the order list.
	 */
	private static int turnCount = 1;
	boolean stop = false;

	/**
	 * Rank tables where a higher value means better gear. They stay empty until setupList runs,
	 * and before then setItemSlot finds nothing to equip.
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
	 * Fills the four tables; calling it again only rewrites the same keys with the same values.
	 */
	public static void setupList() {
		setupWeapons();
		setupChestplates();
		setupLeggings();
		setupBoots();
	}

	private static void setupWeapons() {
		// AIR ranks 0, so with bestValue starting at -1 an AIR stack can still be the weapon pick.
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
	 * Equips the highest-ranked stack in items for slot e, keeping the first one found on ties.
	 * Example for MAINHAND with STONE_SWORD (6) then IRON_AXE (7): 6 beats -1, then 7 beats 6, so
	 * the iron axe is chosen. A later IRON_SWORD (8) would replace it.
	 */
	public void setItemSlot(EnumItemSlot e, boolean bow) {
		HashMap<Material, Integer> h;
		switch (e) {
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
			// Other slots, such as HEAD or OFFHAND, get an empty table, so nothing matches and the
			// no-match path below runs.
			default:
				h = new HashMap<>();
				break;
		}
		// Starting below 0 lets rank-0 items (air, leather armour) win too. Only a strictly higher
		// rank replaces the current pick.
		int bestValue = -1;
		ItemStack best = null;

		for (ItemStack i: items) {
			if (i != null && (h.containsKey(i.getType()) && h.get(i.getType()) > bestValue)) {
				bestValue = h.get(i.getType());
				best = i;
			}
		}
		// No ranked stack: if any inventory slot is null, the NPC equips AIR and returns.
		if (best == null) {
			for (ItemStack i: items) {
				if (i == null) {
					setSlot(new ItemStack(Material.AIR), e);
					return;
				}
			}
			// Every slot is filled but none is ranked, so a random index is equipped; nextInt(35)
			// gives 0 to 34, so slot 35 is never picked. Two ticks later an equipment packet
			// showing AIR in that slot is sent, while the entity's own slot keeps the item.
			Random r = new Random();

			int i = r.nextInt(35);
			new BukkitRunnable() {
				public void run() {
					PacketsManager.sendPacket(new PacketPlayOutEntityEquipment(NPC.this.getId(), e, CraftItemStack.asNMSCopy(new ItemStack(Material.AIR))));
				}
			}.runTaskLater(Core.instance, 2);
			setSlot(items[i], e);
		} else {
			// With bow true and a bow in items, the bow replaces the ranked pick; getItem returns
			// the first bow stack.
			if (bow)
				if (hasItem(Material.BOW)) {
					best = getItem(Material.BOW);
				}
			// Sets the slot directly, schedules an AIR equipment packet for 20 ticks later, then
			// equips again through setSlot, which also sends a packet showing the item. The
			// delayed packet later shows the slot as empty while the entity still holds the item.
			setSlot(e, CraftItemStack.asNMSCopy(best));
			new BukkitRunnable() {
				public void run() {
					PacketsManager.sendPacket(new PacketPlayOutEntityEquipment(NPC.this.getId(), e, CraftItemStack.asNMSCopy(new ItemStack(Material.AIR))));
				}
			}.runTaskLater(Core.instance, 20);
			setSlot(best, e);
		}
	}

	/**
	 * Updates the entity's equipment slot and then sends an equipment packet with the same item.
	 */
	public void setSlot(ItemStack i, EnumItemSlot e) {
		super.setSlot(e, CraftItemStack.asNMSCopy(i));
		PacketsManager.sendPacket(new PacketPlayOutEntityEquipment(this.getId(), e, CraftItemStack.asNMSCopy(i)));
	}

	/**
	 * Stores the walking flag and adds or removes the stop route through setPathfinder; when a
	 * turn ends, it hands the turn on. Example with turnCount 1 and order [A,B,C,D]: the event
	 * names B and turnCount becomes 2. Later changes go C, D, A, B, since the index is turnCount %
	 * 4.
	 */
	@Override
	public void setWalkingTurn(GamePlayer p, int s, boolean walking, boolean finish) {

		isWalkingTurn = walking;
		setPathfinder(p, s, walking, finish);
		// A walk that is starting, or a player already marked finished, needs no hand-over.
		if (walking || p.isTurnFinished()) {
			return;
		}
		// Only move on once every other player has finished their turn
		for (GamePlayer gm: p.getMap().getPlayers()) {
			// p itself is skipped because its own flag is set only inside the delayed task.
			if (!gm.isTurnFinished() && p != gm) {
				return;
			}
		}
		// After 60 ticks (three seconds at the normal 20 ticks per second), p is marked finished.
		// A TurnChangeEvent from p to the player at turnCount % 4 in the order list is then fired.
		// The modulo fixes the cycle at four entries.
		new BukkitRunnable() {
			public void run() {
				p.setTurnFinished(true);
				System.out.println(p.getMap().getOrder().get(turnCount % 4));
				Bukkit.getPluginManager().callEvent(new TurnChangeEvent(p, p.getMap().getOrder().get(turnCount % 4)));
				turnCount++;
			}
		}.runTaskLater(Core.instance, 60);

	}

	/**
	 * Puts stack s into the first usable slot and removes s from inventory in; a null s does
	 * nothing. Slots are checked in order: a null slot takes the whole stack, a full stack of the
	 * same type is skipped, and a partial one merges. Example with max 64: the slot holds 60 and s
	 * holds 10. Since 70 is not below 64, the slot becomes 64 and the remainder of 6 goes through
	 * a recursive call.
	 */
	public void addItem(ItemStack s, Inventory in) {
		if (s == null) {
			return;
		}
		for (int i = 0; i < 36; i++) {
			if (items[i] == null) {
				items[i] = s;
				in.remove(s);
				return;
			} else if (items[i].getType() == s.getType()) {
				if (items[i].getMaxStackSize() == items[i].getAmount()) {
					continue;
				} else {
					// The test is strictly below max, so a sum exactly equal to max takes the else
					// branch: it fills the slot and recurses with a remainder of 0.
					if (items[i].getAmount() + s.getAmount() < items[i].getMaxStackSize()) {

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

	/**
	 * With add true, a PathfinderToStop goal is added at priority 1, after the float goal at 0 and
	 * ahead of the AI goals at 2 to 4 from spawn; each such call adds another goal. With add
	 * false, every PathfinderToStop goal is removed.
	 */
	@Override
	public void setPathfinder(GamePlayer p, int s, boolean add, boolean finish) {
		if (add) {
			isWalkingTurn = true;
			goalSelector.a(1, new PathfinderToStop(p, p.getMap(), s, finish));
		}
		else {
			isWalkingTurn = false;

			// Reads the private goal set "b" of PathfinderGoalSelector by reflection, so this ties
			// the code to this server version's field name, and drops the stop goal from it.
			Set goalB = (Set) ReflectionUtil.getPrivateField("b", ReflectionUtil.getNmsClass("PathfinderGoalSelector"), goalSelector);
			goalB.removeIf(i -> ((PathfinderGoalSelector.PathfinderGoalSelectorItem) i).a instanceof PathfinderToStop);
		}
	}

	/**
	 * Returns the first stack whose type is exactly m, or null when none matches.
	 */
	private ItemStack getItem(Material m) {
		for (ItemStack s: items) {
			if (s != null && s.getType() == m) {
				return s;
			}
		}
		return null;
	}

	/**
	 * Fires only while items holds an ARROW stack; a stack turned into AIR no longer counts. It
	 * aims at a third of the target's length up from its box bottom and lifts the aim by 0.2 per
	 * block of horizontal distance. Example: 10 blocks away adds 2.0 to dy. Speed is 1.6 and
	 * spread is 14 minus 4 times the difficulty value.
	 */
	@Override
	public void a(EntityLiving target, float v) {
		if (hasItem(Material.ARROW)) {
			EntityArrow arrow = this.arrow(v);
			double dx = target.locX - this.locX;
			double dy = target.getBoundingBox().b + target.length / 3.0F - arrow.locY;
			double dz = target.locZ - this.locZ;
			double horizontalDistance = MathHelper.sqrt(dx * dx + dz * dz);
			arrow.shoot(dx, dy + horizontalDistance * 0.20000000298023224D, dz, 1.6F, (float)(14 - this.world.getDifficulty().a() * 4));
			// Bukkit plugins may cancel or swap the projectile; on cancel the projectile is
			// removed and no arrow is spent.
			EntityShootBowEvent event = CraftEventFactory.callEntityShootBowEvent(this, this.getItemInMainHand(), arrow, 0.8F);
			if(event.isCancelled()) {
				event.getProjectile().remove();
			} else {
				// Only the original arrow is added to the world and paid for; a swapped projectile
				// spends no arrow here, but the sound still plays.
				if (event.getProjectile() == arrow.getBukkitEntity()) {
					this.world.addEntity(arrow);
					// Takes one arrow from the first ARROW stack; the last arrow turns the stack
					// into AIR rather than null.
					for (int i = 0; i < 36; i++) {
						if (items[i] != null && items[i].getType() == Material.ARROW) {
							if (items[i].getAmount() == 1) {
								items[i].setType(Material.AIR);
							} else {
								items[i].setAmount(items[i].getAmount() - 1);
							}
							break;
						}
					}
				}
				this.a(SoundEffects.gW, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
			}
		}
	}

	/**
	 * Linear scan of the 36 slots by exact type.
	 */
	public boolean hasItem(Material m) {
		for (ItemStack s: items) {
			if (s != null && s.getType() == m) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes 0 into watcher entry a when b is true, and 1 otherwise.
	 */
	@Override
	public void p(boolean b) {
		datawatcher.set(a, b ? 0 : 1);
	}

	/**
	 * Copies pitch and yaw from l, places the entity, and sends the player-info, spawn and
	 * metadata packets in that order before setting health to 20. The float goal is always added,
	 * but the loot, stroll, look and target goals only with ai. Only computer NPCs get a
	 * PlayerConnection and are added to the world here.
	 */
	@Override
	public INPC spawn(GameProfile profile, Location l, boolean computer, boolean ai) {
		pitch = l.getPitch();
		yaw = l.getYaw();
		this.computer = computer;
		DataWatcher watcher = this.getDataWatcher();
		setPosition(l.getX(), l.getY(), l.getZ());

		watcher.set(DataWatcherRegistry.a.a(13), (byte)127);
		PacketsManager.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, this));
		PacketsManager.sendPacket(new PacketPlayOutNamedEntitySpawn(this));
		PacketsManager.sendPacket(new PacketPlayOutEntityMetadata(this.getId(), watcher, true));
		this.setHealth(20F);
		goalSelector.a(0, new PathfinderGoalFloat(this));
		if (ai) {
			goalSelector.a(2, new PathfinderToChest(this));
			goalSelector.a(3, new PathfinderGoalRandomlyStroll(this, 0.7D));
			goalSelector.a(4, new PathfinderLookaroundForNPCs(this));
			// Target goals in priority order: PathfinderSword for players then zombies, then
			// PathfinderEntityFinder for zombies then players.
			targetSelector.a(1, new PathfinderSword(this, EntityType.PLAYER, this, 0.7D));
			targetSelector.a(2, new PathfinderSword(this, EntityType.ZOMBIE, this, 0.7D));
			targetSelector.a(3, new PathfinderEntityFinder(this, EntityType.ZOMBIE, this, 0.7D));
			targetSelector.a(4, new PathfinderEntityFinder(this, EntityType.PLAYER, this, 0.7D));
		}
		if (computer) {
			// The connection sits on a clientbound NetworkManager tied to this entity, and it is
			// set before world.addEntity.
			this.playerConnection = new PlayerConnection(((CraftServer) Bukkit.getServer()).getServer(), new NetworkManager(EnumProtocolDirection.CLIENTBOUND), this);
			world.addEntity(this);
		}
		return this;
	}

	/**
	 * Only places the entity; it sends no packet.
	 */
	@Override
	public void setPosition(Location l) {
		setPosition(l.getX(), l.getY(), l.getZ());
	}

	/**
	 * spawn does this itself only for computer NPCs.
	 */
	@Override
	public void addEntity() {
		getWorld().addEntity(this);
	}


	/**
	 * Ignores movement unless it is this NPC's walking turn or the NPC is a computer. After a
	 * move, a teleport packet carries the new position. A NullPointerException from the move is
	 * printed and swallowed, so it does not propagate to the caller.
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

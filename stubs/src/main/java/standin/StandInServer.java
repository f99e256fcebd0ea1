// Stand-in for a 1.13.2 server: the server in a folder, driven by console lines.
package standin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;

import com.comphenix.protocol.ProtocolLib;
import com.mojang.authlib.GameProfile;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.CuboidRegion;

import net.minecraft.server.v1_13_R2.Entity;
import net.minecraft.server.v1_13_R2.EntityLiving;
import net.minecraft.server.v1_13_R2.EntityPlayer;
import net.minecraft.server.v1_13_R2.EnumItemSlot;
import net.minecraft.server.v1_13_R2.EnumProtocolDirection;
import net.minecraft.server.v1_13_R2.NetworkManager;
import net.minecraft.server.v1_13_R2.PlayerConnection;
import net.minecraft.server.v1_13_R2.PlayerInteractManager;
import net.minecraft.server.v1_13_R2.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.craftbukkit.v1_13_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
    private final File pluginsFolder;
    private final CraftServer server;
    private final CraftWorld world;
    private boolean stopped;

    /** A server whose folder holds plugins/ (and each plugin's data folder in it); ProtocolLib and WorldEdit are built in. */
    public StandInServer(File folder) {
        pluginsFolder = new File(folder, "plugins");
        server = new CraftServer(pluginsFolder);
        world = server.getWorld("world");
        Bukkit.setServer(server);
        // Unlike a real server, which loads plugins only from jars in plugins/, ProtocolLib and
        // WorldEdit are registered straight from this class path under fixed names and versions,
        // before any jar is loaded.
        builtIn(new ProtocolLib(), "ProtocolLib", "4.4.0");
        builtIn(new WorldEditPlugin(), "WorldEdit", "7.0.0");
    }

    private void builtIn(JavaPlugin plugin, String name, String version) {
        server.getPluginLoader().initialize(plugin, new PluginDescriptionFile(name, version, plugin.getClass().getName()),
                null, getClass().getClassLoader());
        server.getPluginManager().addPlugin(plugin);
    }

    /** Loads one plugin: a jar, or a classes folder holding plugin.yml. */
    public void load(File jarOrClassesDir) {
        try {
            server.getPluginManager().loadPlugin(jarOrClassesDir);
        } catch (Throwable t) {
            server.getLogger().log(Level.SEVERE, "Could not load '" + jarOrClassesDir + "'", t);
        }
    }

    /** Loads every plugins/*.jar, then enables all plugins (the built-in ones first, then by dependencies). */
    public void start() {
        Bukkit.setServer(server);
        server.getLogger().info("Starting stand-in server version " + server.getVersion());
        File[] jars = pluginsFolder.listFiles((d, n) -> n.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars) {
                load(jar);
            }
        }
        server.getPluginManager().enablePlugins();
        server.getLogger().info("Done");
    }

    /** Disables the plugins and stops the scheduler. */
    public void stop() {
        if (!stopped) {
            stopped = true;
            server.getLogger().info("Stopping server");
            server.getPluginManager().disablePlugins();
            server.getScheduler().shutdown();
            server.getPluginLoader().close();
        }
    }

    boolean isStopped() {
        return stopped;
    }

    /** One server tick: the scheduler's due tasks, then every entity of the world. */
    void tick() {
        server.getScheduler().mainThreadHeartbeat();
        world.getHandle().doTick();
    }

    /** Runs one console line on this thread, once the async tasks submitted so far have finished. */
    public void line(String consoleLine) {
        // Unlike a real server, a console line first waits for the async tasks submitted so far to
        // finish, so the next line sees their effects.
        server.getScheduler().awaitAsync();
        try {
            run(consoleLine.trim());
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("Cannot run '" + consoleLine.trim() + "': " + e.getMessage());
        }
    }

    private void run(String l) {
        String[] a = l.split(" +");
        // Unlike a real console, which dispatches each line as a command sent by the console, a
        // line here names a test action; only cmd dispatches a command, and it is sent as the
        // named player.
        switch (a[0]) {
            case "":
                break;
            case "join":
                join(a[1]);
                break;
            case "deop":
                player(a[1]).setOp(false);
                break;
            case "cmd":
                server.dispatchCommand(player(a[1]), rest(l, 2));
                break;
            case "chat":
                chat(player(a[1]), rest(l, 2));
                break;
            case "click":
                click(player(a[1]), a[2], a[3].equals("air") ? null : world.getBlockAt(num(a[3]), num(a[4]), num(a[5])));
                break;
            case "sneak":
                player(a[1]).setSneaking(Boolean.parseBoolean(a[2]));
                break;
            case "tp":
                tp(player(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                break;
            case "set":
                world.setType(num(a[1]), num(a[2]), num(a[3]), material(a[4]));
                break;
            case "fill":
                fill(num(a[1]), num(a[2]), num(a[3]), num(a[4]), num(a[5]), num(a[6]), material(a[7]));
                break;
            case "chest":
                chest(num(a[1]), num(a[2]), num(a[3]), Arrays.copyOfRange(a, 4, a.length));
                break;
            case "sel":
                CraftPlayer p = player(a[1]);
                ((WorldEditPlugin) server.getPluginManager().getPlugin("WorldEdit")).getSession(p).setSelection(
                        new CuboidRegion(world::getName, BlockVector3.at(num(a[2]), num(a[3]), num(a[4])),
                                BlockVector3.at(num(a[5]), num(a[6]), num(a[7]))));
                break;
            case "tick":
                for (int i = num(a[1]); i > 0; i--) {
                    tick();
                }
                break;
            case "entities":
                entities();
                break;
            case "stop":
                stop();
                break;
            default:
                System.out.println("Unknown console command: " + l);
        }
    }

    private static String rest(String l, int words) {
        return l.split(" +", words + 1)[words];
    }

    private static int num(String s) {
        return Integer.parseInt(s);
    }

    private static Material material(String name) {
        Material m = Material.matchMaterial(name);
        if (m == null) {
            throw new IllegalArgumentException("Unknown material " + name);
        }
        return m;
    }

    private CraftPlayer player(String name) {
        CraftPlayer p = server.getPlayer(name);
        if (p == null) {
            throw new IllegalArgumentException("Unknown player " + name);
        }
        return p;
    }

    /** The player connects at 0 64 0 in world, as an op with 20 health, and its entity is added to the world. */
    private void join(String name) {
        // Unlike a real login, no login or join events are fired, the player appears at 0 64 0
        // instead of the world spawn, and it is made op; only the offline-mode UUID, built from
        // "OfflinePlayer:" and the name, matches a real offline server.
        if (server.getPlayer(name) != null) {
            throw new IllegalArgumentException(name + " is already online");
        }
        WorldServer ws = world.getHandle();
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        EntityPlayer handle = new EntityPlayer(server.getServer(), ws, profile, new PlayerInteractManager(ws));
        new PlayerConnection(server.getServer(), new NetworkManager(EnumProtocolDirection.SERVERBOUND), handle);
        handle.setPosition(0, 64, 0);
        handle.setHealth(20);
        CraftPlayer player = handle.getBukkitEntity();
        player.setOp(true);
        server.addPlayer(player);
        ws.addEntity(handle);
        server.getLogger().info(name + " joined the game");
    }

    private void chat(CraftPlayer player, String text) {
        Set<Player> recipients = new LinkedHashSet<>(server.getOnlinePlayers());
        // A real server fires this event off the main thread; here it runs on the console thread
        // while still flagged as async.
        AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(true, player, text, recipients);
        server.getPluginManager().callEvent(e);
        if (!e.isCancelled()) {
            for (Player r : e.getRecipients()) {
                // A real server formats the message with the event's format and the sender's
                // display name; here a format set by a handler is ignored, and the plain name in
                // angle brackets is used.
                r.sendMessage("<" + player.getName() + "> " + e.getMessage());
            }
        }
    }

    private static ItemStack held(ItemStack item) {
        return item == null || item.getType() == Material.AIR ? null : item;
    }

    private void click(CraftPlayer p, String how, org.bukkit.block.Block block) {
        if (how.equals("right")) {
            Action right = block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
            server.getPluginManager().callEvent(new PlayerInteractEvent(p, right,
                    held(p.getInventory().getItemInMainHand()), block, EquipmentSlot.HAND));
            server.getPluginManager().callEvent(new PlayerInteractEvent(p, right,
                    held(p.getInventory().getItemInOffHand()), block, EquipmentSlot.OFF_HAND));
        } else if (how.equals("left")) {
            server.getPluginManager().callEvent(new PlayerInteractEvent(p, block == null ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK,
                    held(p.getInventory().getItemInMainHand()), block, EquipmentSlot.HAND));
        } else {
            throw new IllegalArgumentException("click takes right or left");
        }
    }

    /** Fires PlayerMoveEvent, then moves the player to its destination unless a handler cancelled it. */
    private void tp(CraftPlayer p, double x, double y, double z) {
        Location from = p.getLocation();
        // A real teleport fires PlayerTeleportEvent; this one fires only PlayerMoveEvent, and it
        // honours a destination a handler changed with setTo.
        PlayerMoveEvent e = new PlayerMoveEvent(p, from, new Location(world, x, y, z, from.getYaw(), from.getPitch()));
        server.getPluginManager().callEvent(e);
        if (!e.isCancelled()) {
            EntityPlayer h = p.getHandle();
            h.setPosition(e.getTo().getX(), e.getTo().getY(), e.getTo().getZ());
            h.yaw = e.getTo().getYaw();
            h.pitch = e.getTo().getPitch();
        }
    }

    private void fill(int x1, int y1, int z1, int x2, int y2, int z2, Material type) {
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
                    world.setType(x, y, z, type);
                }
            }
        }
    }

    /** Places a chest holding the stacks (MATERIAL:amount) in its first slots. */
    private void chest(int x, int y, int z, String[] stacks) {
        world.setType(x, y, z, Material.CHEST);
        CraftInventory inv = world.getChestInventory(x, y, z);
        inv.clear();
        for (int i = 0; i < stacks.length; i++) {
            String[] s = stacks[i].split(":");
            inv.setItem(i, new ItemStack(material(s[0]), s.length > 1 ? num(s[1]) : 1));
        }
    }

    /** "entity <id> <name> <x> <y> <z> health=<h> hand=<M> head=<M> chest=<M> legs=<M> feet=<M>" per entity. */
    private void entities() {
        for (Entity e : new ArrayList<>(world.getHandle().entityList)) {
            StringBuilder b = new StringBuilder(String.format(Locale.ROOT, "entity %d %s %.1f %.1f %.1f health=%.1f", e.getId(),
                    e.getName(), e.locX, e.locY, e.locZ, e instanceof EntityLiving ? ((EntityLiving) e).getHealth() : 0F));
            String[] names = {"hand", "head", "chest", "legs", "feet"};
            EnumItemSlot[] slots = {EnumItemSlot.MAINHAND, EnumItemSlot.HEAD, EnumItemSlot.CHEST, EnumItemSlot.LEGS, EnumItemSlot.FEET};
            for (int i = 0; i < slots.length; i++) {
                net.minecraft.server.v1_13_R2.ItemStack s = e instanceof EntityLiving ? ((EntityLiving) e).getEquipment(slots[i]) : null;
                b.append(' ').append(names[i]).append('=').append(s == null || s.isEmpty() ? Material.AIR : s.getBukkitType());
            }
            System.out.println(b);
        }
    }
}

/*
 * Guides one player through making a Colour Rush map and saves it as JSON. A setup made with a
 * player registers itself in Core.instance.setups, and the single listener instance looks that
 * entry up on every chat and interact event to move it along: the name comes from chat, the floor
 * through setSel then stage4, and spawnpoints from stick clicks until a sneaking click saves.
 */
package io.github.quarovex.pg.game.setups;

import com.google.gson.GsonBuilder;

import io.github.quarovex.pg.Core;
import io.github.quarovex.pg.game.GameSetupStick;
import io.github.quarovex.pg.game.ISetup;
import io.github.quarovex.pg.util.Cuboid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Sets up a Colour Rush map, as GameSetup does for board maps.
 */
public class ColourRush implements Listener, ISetup {

    /**
     * Setup step: 1 waits for the name in chat, 2 for the floor selection (confirmed with
     * /projectpg confirmsel, which calls stage4), 4 collects spawnpoints. It is 0 once saved.
     */
    private int stage;
    private Player player;
    private String name = "";
    private Cuboid sel;
    private List<Location> spawnpoints;
    /**
     * Flips between 0 and 1 on every interact event, so only every other event is acted on.
     */
    private int timesSent;

    /**
     * The listener instance; the handlers act on the setup looked up in Core.instance.setups.
     */
    public ColourRush() {

    }

    /**
     * Starts with no spawnpoints and the interact toggle at 0, then registers and asks for the
     * name.
     */
    public ColourRush(Player p) {
        player = p;
        timesSent = 0;
        spawnpoints = new ArrayList<>();
        stage1();
    }

    private void stage1() {
        stage = 1;
        Core.instance.setups.put(player, this);
        player.sendMessage(ChatColor.GREEN + "Please insert the name of the map.");
    }

    private void stage2() {
        player.sendMessage(ChatColor.GREEN + "Name " + name + " is suitable!");
        stage = 2;
        Core.instance.setups.put(player, this);
        player.sendMessage(ChatColor.GREEN + "Now select the floor with WorldEdit. When you're done, do /projectpg confirmsel.");
    }

    /**
     * Must be set before the saving click, since createMap reads both corners of sel.
     */
    public void setSel(Cuboid sel) {
        this.sel = sel;
    }

    /**
     * Public so the selection confirm can move the setup on; it replaces the main-hand item with a
     * stick tagged by GameSetupStick, which onInteract requires before it records anything.
     */
    public void stage4() {
        stage = 4;
        Core.instance.setups.put(player, this);
        player.sendMessage(ChatColor.GREEN + "Now set the spawnpoints with the stick given. Right click a block to place a spawnpoint on it. When you're done, shift+click.");
        player.getInventory().setItemInMainHand(GameSetupStick.addNBTTag(new ItemStack(Material.STICK, 1, (short) 0)));
    }

    private void stage5() {
        player.sendMessage(ChatColor.GREEN + "Map has been set up! Saving...");
        // The entry is removed and the stage reset whether or not saving throws; a failure only
        // prints a stack trace.
        try {
            createMap();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Core.instance.setups.remove(player);
        stage = 0;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        // Only stage 1 of a ColourRush setup takes chat; every other message passes through. The
        // whole message becomes the map name and so the file name, and cancelling keeps it out of
        // public chat.
        if (Core.instance.setups.containsKey(e.getPlayer()) && Core.instance.setups.get(e.getPlayer()) instanceof ColourRush) {
            ColourRush cr = (ColourRush) Core.instance.setups.get(e.getPlayer());
            if (cr.stage == 1) {
                cr.name = e.getMessage();
                cr.stage2();
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (Core.instance.setups.containsKey(e.getPlayer()) && Core.instance.setups.get(e.getPlayer()) instanceof ColourRush) {
            ColourRush cr = (ColourRush) Core.instance.setups.get(e.getPlayer());
            // An event whose turn it is but that fails the stage or stick check still uses up that
            // turn, so the alternation never depends on what was clicked.
            if (cr.timesSent < 1) {
                cr.timesSent++;
                if (cr.stage == 4 && GameSetupStick.hasNBTTag(e.getPlayer().getInventory().getItemInMainHand())) {
                    // Sneaking is tested before the click type, so any click while sneaking
                    // finishes, and a sneaking right click on a block saves without adding that
                    // block.
                    if (e.getPlayer().isSneaking()) {
                        cr.player.sendMessage(ChatColor.GREEN + "Spawnpoints have been set successfully!");
                        cr.stage5();
                    } else if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                        // One block above the clicked block, so players stand on it.
                        cr.spawnpoints.add(e.getClickedBlock().getLocation().add(0, 1, 0));
                        cr.player.sendMessage(ChatColor.GREEN + "Added spawnpoint!");
                    }
                }
            } else {
                cr.timesSent--;
            }
        }
    }

    /**
     * Block coordinates round down: x 10.7, y 64.0, z -3.2 in world "world" gives 10:64:-4:world.
     */
    private static String point(Location l) {
        return l.getBlockX() + ":" + l.getBlockY() + ":" + l.getBlockZ() + ":" + l.getWorld().getName();
    }

    /**
     * Writes Name, Floors (one floor from two opposite corners) and Spawnpoints, in the form
     * GameManager reads.
     */
    private void createMap() throws IOException {
        JSONObject root = new JSONObject();
        root.put("Name", name);
        JSONObject floor = new JSONObject();
        floor.put("Min Point", point(sel.getLowerNE()));
        floor.put("Max Point", point(sel.getUpperSW()));
        JSONArray floors = new JSONArray();
        floors.add(floor);
        root.put("Floors", floors);
        JSONArray spawns = new JSONArray();
        for (Location l : spawnpoints) {
            spawns.add(point(l));
        }
        root.put("Spawnpoints", spawns);
        // With HTML escaping off, a name holding < or & is written as is rather than as a unicode
        // escape.
        String json = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create().toJson(root);

        File folder = new File(Core.instance.getDataFolder() + "/games/colourrush/maps");
        folder.mkdirs();
        File targetFile = new File(folder, name + ".json");
        // A name such as "../x" resolves outside the maps folder and is refused.
        if (!targetFile.getCanonicalFile().toPath().startsWith(folder.getCanonicalFile().toPath())) {
            throw new IOException("Map name " + name + " does not resolve to a file inside " + folder.getPath());
        }
        // Written as UTF-8, replacing any map file of the same name; the writer is closed even if
        // write throws.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(targetFile), StandardCharsets.UTF_8)) {
            writer.write(json);
        }
    }
}

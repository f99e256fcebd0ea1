/*
 * Guides one player through building a map by chat and stick clicks, then saves it as a JSON file
 * in the plugin's maps folder. Each stage method registers the setup in Core.instance.setups under
 * the player and prompts them. onChat and onInteract look up the player's setup in that map and
 * act on it, not on the listener's own fields. The order is fixed: the name by chat, then stops by
 * right-clicking blocks until a sneak-click, then the start, finish and spectator points. After
 * the spectator point, stage6 saves the map and unregisters the setup.
 */
package io.github.quarovex.pg.game;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.github.quarovex.pg.Core;
import io.github.quarovex.pg.maps.Stop;
import io.github.quarovex.pg.maps.stops.Finish;
import io.github.quarovex.pg.maps.stops.Normal;
import io.github.quarovex.pg.maps.stops.Start;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.Charsets;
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
import org.json.simple.JSONObject;

/**
 * Class to setup maps
 */

public class GameSetup implements Listener, ISetup {

    /**
     * Current step, 1 to 5 while running; stage6 sets it to 0 after removing the setup from the
     * shared map.
     */
    private int stage;
    private Player player;
    private List<Stop> stops;
    /**
     * Stays empty until the first chat message in stage 1, which becomes both the stored map name
     * and the file name.
     */
    private String name = "";
    private Start start;
    private Finish finish;
    private Location spectatorLocation;
    /**
     * Flips between 0 and 1 on every interact event for this setup, so only every second event is
     * acted on; a click that raises two events is handled once.
     */
    private int timesSent;

    /**
     * Builds a setup with no player, list or stage; the handlers never read their own instance's
     * fields, only those of the setup found for the player.
     */
    public GameSetup() {

    }

    /**
     * The stops list is created before stage1, because stage1 publishes this setup to the shared
     * map where the handlers can reach it.
     */
    public GameSetup(Player p) {
        player = p;
        timesSent = 0;
        stops = new ArrayList<>();
        stage1();
    }

    private void stage1() {
        stage = 1;
        Core.instance.setups.put(player, this);
        player.sendMessage(ChatColor.GREEN + "Please insert the name of the map.");
    }

    /**
     * Every chat message is accepted as a name here; a clashing name, or one that resolves outside
     * the folder, only shows up when createMap saves.
     */
    private void stage2() {
        player.sendMessage(ChatColor.GREEN + "Name " + name + " is suitable!");
        stage = 2;
        Core.instance.setups.put(player, this);
        player.sendMessage(ChatColor.GREEN + "Now select all stops with the stick given. Right click to place a stop and left click to edit/delete it. When you're done, shift+click.");
        // Replaces whatever was in the main hand with a single stick carrying the wand tag, which
        // every later stage checks for.
        player.getInventory().setItemInMainHand(GameSetupStick.addNBTTag(new ItemStack(Material.STICK, 1, (short) 0)));
    }

    private void stage3() {
        stage = 3;
        Core.instance.setups.put(player, this);
        player.sendMessage(ChatColor.GREEN + "Set the spawnpoint for NPCs.");
    }

    private void stage4() {
        stage = 4;
        Core.instance.setups.put(player, this);
        player.sendMessage(ChatColor.GREEN + "Set the finish point.");
    }
    private void stage5() {
        stage = 5;
        Core.instance.setups.put(player, this);
        player.sendMessage(ChatColor.GREEN + "Set the spectating point for players. Recommendation: makes it so that the player can see the whole map.");
    }
    /**
     * The map is written before the setup is removed. An IOException is printed and told to the
     * player, and the setup still ends.
     */
    private void stage6() {
        player.sendMessage(ChatColor.GREEN + "Map has been set up! Saving...");
        try {
            createMap();
        } catch (IOException e) {
            e.printStackTrace();
            player.sendMessage(ChatColor.RED + "The map could not be saved: " + e.getMessage());
        }
        Core.instance.setups.remove(player);
        stage = 0;
    }
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        // Only a setup of this class that is still at stage 1 takes chat; all other messages pass
        // through to normal chat.
        if (Core.instance.setups.containsKey(e.getPlayer()) && Core.instance.setups.get(e.getPlayer()) instanceof GameSetup) {
            GameSetup gs = (GameSetup) Core.instance.setups.get(e.getPlayer());
            if (gs.stage == 1) {
                gs.name = e.getMessage();
                gs.stage2();
                // Cancelling keeps the typed name from being broadcast as ordinary chat.
                e.setCancelled(true);
            }
        }
    }
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (Core.instance.setups.containsKey(e.getPlayer()) && Core.instance.setups.get(e.getPlayer()) instanceof GameSetup) {
            GameSetup gs = (GameSetup) Core.instance.setups.get(e.getPlayer());
            // The counter changes before any stage or stick check, so ignored events, such as
            // clicks without the stick, still count toward the alternation.
            if (gs.timesSent < 1) {
                gs.timesSent++;
                if (gs.stage == 2) {
                    if (GameSetupStick.hasNBTTag(e.getPlayer().getInventory().getItemInMainHand())) {
                        // A sneaking click with the stick ends stop placement whatever the action
                        // is, and it adds no stop.
                        if (e.getPlayer().isSneaking()) {
                            gs.player.sendMessage(ChatColor.GREEN + "Stops have been set successfully!");
                            gs.stage3();
                        } else {
                            // Other actions, including left clicks, change nothing. A stop is the
                            // clicked block's own location, not the block above it.
                            if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                                gs.stops.add(new Normal(e.getClickedBlock().getLocation()));
                                gs.player.sendMessage(ChatColor.GREEN + "Added stop!");
                            }
                        }
                    }
                } else if (gs.stage == 3) {
                    // A click in the air has no block to take the point from and is ignored.
                    if (GameSetupStick.hasNBTTag(e.getPlayer().getInventory().getItemInMainHand()) && e.getClickedBlock() != null) {
                        gs.player.sendMessage(ChatColor.GREEN + "Set spawnpoint!");
                        // The point is one block above the clicked block. For example, a click on
                        // the block at y 64 puts the spawn at y 65.
                        gs.start = new Start(e.getClickedBlock().getLocation().add(0, 1, 0));
                        gs.stage4();
                    }
                } else if (gs.stage == 4) {
                    if (GameSetupStick.hasNBTTag(e.getPlayer().getInventory().getItemInMainHand()) && e.getClickedBlock() != null) {
                        gs.player.sendMessage(ChatColor.GREEN + "Set finish!");
                        gs.finish = new Finish(e.getClickedBlock().getLocation().add(0, 1, 0));
                        gs.stage5();
                    }
                } else if (gs.stage == 5) {
                    if (GameSetupStick.hasNBTTag(e.getPlayer().getInventory().getItemInMainHand())) {
                        gs.player.sendMessage(ChatColor.GREEN + "Set spectator area!");
                        // Unlike the earlier points, this uses the player's own position, so a
                        // click in the air also counts.
                        gs.spectatorLocation = e.getPlayer().getLocation();
                        gs.stage6();
                    }
                }

            } else {
                // Resets the alternation so that the next event is handled.
                gs.timesSent--;
            }
        }

    }
    /**
     * Builds one json-simple object with Name, Start, Stops, Finish and Spectator area, then
     * writes it pretty-printed by Gson. It needs start, finish and spectatorLocation to be set,
     * which holds when stage6 calls it after stage 5.
     */
    private void createMap() throws IOException {
        JSONObject root = new JSONObject();

        root.put("Name", name);

        JSONObject startObj = new JSONObject();
        //Set location start
        startObj.put("X", start.getLocation().getBlockX());
        startObj.put("Y", start.getLocation().getBlockY());
        startObj.put("Z", start.getLocation().getBlockZ());
        startObj.put("World", start.getLocation().getWorld().getName());
        root.put("Start", startObj); //Add location start to ROOT

        JSONObject stopsObj = new JSONObject();
        // Each stop is keyed by its list index, so Gson writes the keys "0", "1" and so on inside
        // Stops; an empty list gives an empty object.
        for (int i = 0; i < stops.size(); i++) { //List stops
            JSONObject stopObj = new JSONObject();
            stopObj.put("X", stops.get(i).getLocation().getBlockX());
            stopObj.put("Y", stops.get(i).getLocation().getBlockY());
            stopObj.put("Z", stops.get(i).getLocation().getBlockZ());
            stopObj.put("World", stops.get(i).getLocation().getWorld().getName());
            stopsObj.put(i, stopObj);
        }
        root.put("Stops", stopsObj);

        JSONObject finishObj = new JSONObject();
        //Set finish
        finishObj.put("X", finish.getLocation().getBlockX());
        finishObj.put("Y", finish.getLocation().getBlockY());
        finishObj.put("Z", finish.getLocation().getBlockZ());
        finishObj.put("World", finish.getLocation().getWorld().getName());
        root.put("Finish", finishObj);

        // The spectator point is the player's exact position floored to block coordinates, so x
        // -0.5 is saved as -1, and the facing direction is not stored.
        JSONObject spectatorObj = new JSONObject();
        //Set Spectator Area
        spectatorObj.put("X", spectatorLocation.getBlockX());
        spectatorObj.put("Y", spectatorLocation.getBlockY());
        spectatorObj.put("Z", spectatorLocation.getBlockZ());
        spectatorObj.put("World", spectatorLocation.getWorld().getName());
        root.put("Spectator area", spectatorObj);

        Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
        String json = gson.toJson(root);

        //Write onto file
        File mapFile = null;
        // mkdir creates only the last folder level, so the plugin data folder must already exist.
        File folder = new File(Core.instance.getDataFolder() + "/maps");
        if (!folder.exists()) {
            folder.mkdir();
        }
        File targetFile = new File(Core.instance.getDataFolder() + "/maps/" + name + ".json");
        // A name such as "../x" resolves outside the maps folder, and an existing map file is not
        // overwritten. Both are rejected with an IOException, which stage6 reports.
        if (!targetFile.getCanonicalFile().toPath().startsWith(folder.getCanonicalFile().toPath())) {
            throw new IOException("Map name " + name + " does not resolve to a file inside " + folder.getPath());
        }
        if (!targetFile.exists()) {
            mapFile = targetFile;
        } else {
            throw new IOException("A map file named " + name + ".json already exists");
        }
        // The output stream creates the file, and the finally block closes it even when the write
        // throws.
        OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(mapFile), Charsets.UTF_8);
        try {
            writer.write(json);
        } finally {
            writer.flush();
            writer.close();
        }

    }

}

/*
 * Tests the Colour Rush setup and a full game on a two-colour floor. The setup takes a WorldEdit
 * selection confirmed with /projectpg confirmsel, then spawnpoint clicks and a sneaking click to
 * finish. FLOOR builds the floor in the world. MAP is both the file the wizard must write and the
 * map the later tests start from. block reads the floor back to check what each round removed and
 * restored.
 */
package io.github.quarovex.pg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.quarovex.pg.util.Cuboid;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Colour Rush wizard, /projectpg confirmsel, and the game from join to winner. */
class ColourRushTest {

    @TempDir
    File dir;

    /** A floor 4 x 4 at y 63: RED_WOOL where z is 0 or 1, BLUE_WOOL where z is 2 or 3. */
    private static final String[] FLOOR = {"fill 0 63 0 3 63 1 RED_WOOL", "fill 0 63 2 3 63 3 BLUE_WOOL"};

    /**
     * The spawnpoints lie one block above the clicked blocks, so a click on 1 63 1 is stored as
     * 1:64:1.
     */
    private static final String MAP = "{\"Name\":\"Floor\",\"Floors\":[{\"Min Point\":\"3:63:0:world\",\"Max Point\":\"0:63:3:world\"}],"
            + "\"Spawnpoints\":[\"1:64:1:world\",\"2:64:2:world\"]}";

    @Test
    void theWizardWritesTheMapFileThatGameManagerReads() throws Exception {
        try (StandIn s = new StandIn(dir)) {
            s.run(FLOOR);
            s.run("join Steve", "cmd Steve projectpg setup colourrush", "chat Steve Floor");
            // No selection has been made yet, so the confirm must not report success.
            String unselected = s.run("cmd Steve projectpg confirmsel");
            assertFalse(unselected.contains("Selection successfully saved!"), unselected);
            // sel selects the whole floor for the player; the sneaking click on 0 63 0 finishes
            // the setup without adding a third spawnpoint, as MAP holds two.
            String out = s.run("sel Steve 0 63 0 3 63 3", "cmd Steve projectpg confirmsel",
                    "click Steve right 1 63 1", "click Steve right 2 63 2", "sneak Steve true", "click Steve right 0 63 0");
            assertTrue(out.contains("[Steve] Selection successfully saved!"), out);
            assertTrue(out.contains("[Steve] Map has been set up! Saving..."), out);
        }
        JSONObject json = (JSONObject) new JSONParser().parse(new FileReader(StandIn.data(dir, "games/colourrush/maps/Floor.json")));
        // Compared as parsed objects, so key order and spacing in the file do not matter.
        assertEquals(new JSONParser().parse(MAP), json);
        try (StandIn s = new StandIn(dir)) {
            String out = s.run("join Steve", "cmd Steve projectpg join colourrush Floor", "tick 1");
            assertTrue(out.contains("[Steve] A ProjectPG game in Floor is starting in 20 seconds!"), out);
        }
    }

    /**
     * The floor exists only at y 63, so x and z are enough.
     */
    private static Material block(int x, int z) {
        return Bukkit.getWorld("world").getBlockAt(x, 63, z).getType();
    }

    @Test
    void theGameRunsFromJoinToWinnerAndTheMapCanBeJoinedAgain() throws Exception {
        StandIn.write(dir, "games/colourrush/maps/Floor.json", MAP);
        try (StandIn s = new StandIn(dir)) {
            s.run(FLOOR);
            // The second join by the same player must not send them to another spawnpoint; the
            // 20-second countdown takes 400 ticks at 20 a second, so 420 runs past it.
            String start = s.run("join Steve", "join Alex", "cmd Steve projectpg join colourrush Floor",
                    "cmd Alex projectpg join colourrush Floor", "cmd Steve projectpg join colourrush Floor", "tick 420");
            assertEquals(1, start.split("\\[Steve\\] teleported").length - 1, "a player joins a game once");
            assertTrue(start.contains("[Steve] teleported to 1.0 64.0 1.0"), start);
            assertTrue(start.contains("[Alex] teleported to 2.0 64.0 2.0"), start);
            assertTrue(start.contains("[Alex] title: WELCOME TO COLOUR RUSH! | "), start);
            String round = s.run("tick 200");
            // The title names the colour to stand on; the word before WOOL, such as RED, is turned
            // back into RED_WOOL.
            Matcher named = Pattern.compile("\\[Steve\\] title:  \\| \\S+ Block: (\\w+) WOOL").matcher(round);
            assertTrue(named.find(), round);
            Material kept = Material.valueOf(named.group(1) + "_WOOL");
            for (int x = 0; x < 4; x++) {
                for (int z = 0; z < 4; z++) {
                    // Only the named colour stays: with RED kept, rows z 0 and 1 stay red and rows
                    // 2 and 3 are air; with BLUE kept, the reverse.
                    assertEquals((z < 2) == (kept == Material.RED_WOOL) ? kept : Material.AIR, block(x, z));
                }
            }
            // 100 ticks later both colours are back, so the floor is restored between rounds.
            s.run("tick 100");
            assertEquals(Material.RED_WOOL, block(0, 0));
            assertEquals(Material.BLUE_WOOL, block(3, 3));
            // Both fall before the same check: the first one out leaves the other the winner.
            String fall = s.run("tp Steve 1 50 1", "tp Alex 1 50 1", "tick 20");
            assertTrue(fall.contains("[Alex] Steve IS OUT!"), fall);
            assertTrue(fall.contains("[Steve] Alex has won the game!"), fall);
            assertFalse(fall.contains("Alex IS OUT!") || fall.contains("exception"), fall);
            // After the game the map takes a new join and the floor is whole again.
            String again = s.run("tick 200", "cmd Steve projectpg join colourrush Floor", "tick 1");
            assertTrue(again.contains("[Steve] A ProjectPG game in Floor is starting in 20 seconds!"), again);
            assertEquals(Material.BLUE_WOOL, block(3, 3));
        }
    }

    @Test
    void eachRoundIsShorterByHalfASecondPerRound() throws Exception {
        StandIn.write(dir, "games/colourrush/maps/Floor.json", MAP);
        try (StandIn s = new StandIn(dir)) {
            s.run(FLOOR);
            String out = s.run("join Steve", "join Alex", "cmd Steve projectpg join colourrush Floor",
                    "cmd Alex projectpg join colourrush Floor", "tick 1200");
            // Each round shows a title a second, its first with a bar for each second of the round
            // and then one bar less each time.
            List<Integer> times = new ArrayList<>();
            Matcher bars = Pattern.compile("\\[Steve\\] title:  \\| (\\S+) Block").matcher(out);
            int last = 0;
            while (bars.find()) {
                int n = bars.group(1).length();
                // A rise in length marks a new round, since within a round the bars only shrink: 5
                // 4 3 2 1 4 3 2 1 4 records 5, 4 and 4.
                if (n > last) times.add(n);
                last = n;
            }
            assertEquals(Arrays.asList(5, 4, 4, 3), times);
        }
    }

    @Test
    void aCuboidKnowsItsCornersAndTheBlocksInside() throws Exception {
        try (StandIn s = new StandIn(dir)) {
            s.run("fill 0 63 0 3 64 2 RED_WOOL", "set 1 63 1 BLUE_WOOL", "set 0 63 0 AIR");
            World w = Bukkit.getWorld("world");
            // The two corners are given in no order per axis; the cuboid still spans x 0 to 3, y
            // 63 to 64 and z 0 to 2.
            Cuboid c = new Cuboid(new Location(w, 3, 64, 0), new Location(w, 0, 63, 2));
            assertEquals(63, c.getLowerY());
            // Upper SW takes the lowest x, highest y and highest z; lower NE takes the highest x,
            // lowest y and lowest z.
            assertEquals(Arrays.asList(0, 64, 2), Arrays.asList(c.getUpperSW().getBlockX(), c.getUpperSW().getBlockY(), c.getUpperSW().getBlockZ()));
            assertEquals(Arrays.asList(3, 63, 0), Arrays.asList(c.getLowerNE().getBlockX(), c.getLowerNE().getBlockY(), c.getLowerNE().getBlockZ()));
            // Each type is listed once and air is left out, so the air block at 0 63 0 does not
            // appear; once everything is air the list is empty.
            assertEquals(Arrays.asList(Material.RED_WOOL, Material.BLUE_WOOL), c.getMaterials());
            s.run("fill 0 63 0 3 64 2 AIR");
            assertTrue(c.getMaterials().isEmpty());
        }
    }
}

/*
 * Each test starts a StandIn server on a fresh temporary folder, drives it with console lines and
 * checks the printed text and the map files under plugins/ProjectPG. Board maps live in maps/ and
 * Colour Rush maps in games/colourrush/maps/, written either by the StandIn helpers or by the
 * setup wizard. A file meant to be found is written before the StandIn that should load it opens.
 * A second start on the same folder reads what the first one saved.
 */
package io.github.quarovex.pg;

import static io.github.quarovex.pg.StandIn.data;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.quarovex.pg.cpu.IAIPlayer;
import io.github.quarovex.pg.cpu.ai.se1.Aaron;
import io.github.quarovex.pg.cpu.ai.se1.Anna;
import io.github.quarovex.pg.cpu.ai.se1.Axel;
import io.github.quarovex.pg.cpu.ai.se1.Izzy;
import io.github.quarovex.pg.cpu.ai.se1.Luc;
import io.github.quarovex.pg.cpu.ai.se1.Milo;
import io.github.quarovex.pg.cpu.ai.se1.Violeta;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Arrays;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plugin start, the board-map wizard and /projectpg join's usage check. */
class BoardSetupTest {

    /**
     * JUnit gives each test method its own empty folder as the server folder, so no map carries
     * over from one test to the next.
     */
    @TempDir
    File dir;

    @Test
    void startLogsTheWarningsAndLoadsBothKindsOfMap() throws Exception {
        // A board map with stops at x 2, 4 and 6, and a Colour Rush map whose points are
        // x:y:z:world strings rather than X/Y/Z objects.
        StandIn.boardMap(dir, "Board", 2, 4, 6);
        StandIn.write(dir, "games/colourrush/maps/Floor.json", "{\"Name\":\"Floor\",\"Floors\":[{\"Min Point\":\"0:63:0:world\","
                + "\"Max Point\":\"3:63:3:world\"}],\"Spawnpoints\":[\"1:64:1:world\",\"2:64:2:world\"]}");
        try (StandIn s = new StandIn(dir)) {
            // Taken before any run, so it holds only what the start printed.
            String start = s.output();
            assertTrue(start.contains("[SEVERE] [ProjectPG] WARNING: If you are not the author of this plugin"));
            LocalDate today = LocalDate.now();
            // For each AI the birthday greeting must appear exactly when its month and day match
            // today's, whatever the year.
            for (IAIPlayer ai : Arrays.asList(new Aaron(), new Anna(), new Axel(), new Izzy(), new Luc(), new Milo(), new Violeta())) {
                LocalDate birthday = ai.getBirthdate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                assertTrue(birthday.getYear() > 1990, ai.getAIName());
                boolean today1 = birthday.getMonth() == today.getMonth() && birthday.getDayOfMonth() == today.getDayOfMonth();
                assertEquals(today1, start.contains("OI IT'S " + ai.getAIName() + "'S BIRTHDAY"), ai.getAIName());
            }
            // Read in UTC so the expected day does not shift with the machine's time zone.
            assertEquals(LocalDate.of(2000, 4, 27), new Aaron().getBirthdate().toInstant().atZone(ZoneOffset.UTC).toLocalDate());
            assertTrue(data(dir, "").isDirectory());
            // A board map is joined by its name alone, a Colour Rush map by game type and then
            // name.
            String out = s.run("join Steve", "join Alex", "cmd Steve projectpg join Board", "cmd Alex projectpg join colourrush Floor", "tick 1");
            assertTrue(out.contains("[Steve] A ProjectPG game in Board is starting in 20 seconds!"), out);
            assertTrue(out.contains("[Steve] A ProjectPG game in Floor is starting in 20 seconds!"), out);
        }
    }

    /**
     * Runs the whole board wizard on a stone floor at y 63, so every click hits a block. It gives
     * the name in chat, adds three stops, then makes a sneaking click that ends the stops without
     * adding a fourth. It then sets start and finish, and takes the spectator area from where the
     * player stands. The clicks in the air must be ignored.
     */
    private static String wizard(StandIn s, String name) {
        return s.run("join Steve", "fill -5 63 -5 10 63 5 STONE", "cmd Steve projectpg setup", "chat Steve " + name,
                "click Steve right 2 63 0", "click Steve right 4 63 0", "click Steve right 6 63 0",
                "sneak Steve true", "click Steve right 6 63 0", "sneak Steve false",
                "click Steve right air", "click Steve right 0 63 1", "click Steve right air", "click Steve right 8 63 0",
                "tp Steve 1 70 1", "click Steve right 0 63 0");
    }

    /**
     * Flattens an {X, Y, Z, World} object to one string; json-simple reads whole numbers as Long,
     * so a stop comes out as 2 63 0 world.
     */
    private static String point(JSONObject json, String key) {
        JSONObject p = (JSONObject) json.get(key);
        return p.get("X") + " " + p.get("Y") + " " + p.get("Z") + " " + p.get("World");
    }

    @Test
    void theWizardWritesAMapThatTheNextStartFinds() throws Exception {
        try (StandIn s = new StandIn(dir)) {
            String out = wizard(s, "Board");
            assertTrue(out.contains("[Steve] Name Board is suitable!"), out);
            assertFalse(out.contains("<Steve> Board"), "the name is not broadcast");
            // Splitting gives one part more than there are matches, as long as the text does not
            // end with the match, since split drops trailing empty parts.
            assertEquals(3, out.split("Added stop!").length - 1, out);
            assertTrue(out.contains("[Steve] Map has been set up! Saving..."), out);
            assertFalse(out.contains("Exception"), "a click in the air is ignored: " + out);
        }
        JSONObject json = (JSONObject) new JSONParser().parse(new FileReader(data(dir, "maps/Board.json")));
        assertEquals("Board", json.get("Name"));
        JSONObject stops = (JSONObject) json.get("Stops");
        assertEquals(Arrays.asList("2 63 0 world", "4 63 0 world", "6 63 0 world"),
                Arrays.asList(point(stops, "0"), point(stops, "1"), point(stops, "2")));
        // Start and finish lie one block above the clicked blocks, 0 63 1 giving 0 64 1, while the
        // spectator area is the player's own position after the teleport.
        assertEquals("0 64 1 world", point(json, "Start"));
        assertEquals("8 64 0 world", point(json, "Finish"));
        assertEquals("1 70 1 world", point(json, "Spectator area"));
        // A new server on the same folder shows that the saved map is found at start.
        try (StandIn s = new StandIn(dir)) {
            String out = s.run("join Steve", "cmd Steve projectpg join Board", "tick 1");
            assertTrue(out.contains("[Steve] A ProjectPG game in Board is starting in 20 seconds!"), out);
        }
    }

    @Test
    void aNameOutsideTheMapsFolderOrOfAnExistingMapIsRefused() throws Exception {
        try (StandIn s = new StandIn(dir)) {
            // The name points out of the maps folder; nothing may be written one level up.
            wizard(s, "../x");
        }
        assertFalse(data(dir, "x.json").exists());
        StandIn.boardMap(dir, "Board", 2, 4, 6);
        byte[] map = Files.readAllBytes(data(dir, "maps/Board.json").toPath());
        try (StandIn s = new StandIn(dir)) {
            // After the failed save, one more click must not record a second spectator area, which
            // shows the wizard has ended.
            String out = wizard(s, "Board") + s.run("click Steve right 0 63 0");
            assertTrue(out.contains("[Steve] The map could not be saved: A map file named Board.json already exists"), out);
            assertEquals(1, out.split("Set spectator area!").length - 1, "the setup has ended: " + out);
        }
        assertArrayEquals(map, Files.readAllBytes(data(dir, "maps/Board.json").toPath()));
    }

    @Test
    void joiningAMapThatDoesNotExistTellsThePlayer() throws Exception {
        try (StandIn s = new StandIn(dir)) {
            // A game type with no maps at all answers the same.
            String out = s.run("join Steve", "cmd Steve projectpg join Nowhere", "cmd Steve projectpg join colourrush Nope");
            // Limit -1 keeps trailing empty parts, so a match at the very end of the output still
            // counts.
            assertEquals(2, out.split("\\[Steve\\] There is no such map/game with that name!", -1).length - 1, out);
            assertFalse(out.contains("Exception"), out);
        }
    }
}

/*
 * Drives the plugin through a StandIn that takes text commands (join, cmd, tick, tp, entities) and
 * returns their output, then checks that output with regular expressions. Two tests play a full
 * join on a board map set up with StandIn.boardMap. The third calls OnTurnChange directly on a
 * hand-built Map whose player's walks go to a recording INPC. Most assertions pass the raw output
 * as their message, so a failure shows what was printed.
 */
package io.github.quarovex.pg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.quarovex.pg.events.map.TurnChangeEvent;
import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.listeners.OnTurnChange;
import io.github.quarovex.pg.maps.Map;
import io.github.quarovex.pg.maps.Stop;
import io.github.quarovex.pg.maps.stops.Finish;
import io.github.quarovex.pg.maps.stops.Normal;
import io.github.quarovex.pg.maps.stops.Start;
import io.github.quarovex.pg.nms.INPC;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** /projectpg join on a board map, through the countdown, the rolls for the order and the turns. */
class BoardGameTest {

    /**
     * JUnit injects a fresh temporary directory for each test method.
     */
    @TempDir
    File dir;

    /**
     * Collects group 1 of every match in order, so each regex passed in needs a capturing group.
     */
    private static List<String> all(String regex, String text) {
        List<String> found = new ArrayList<>();
        Matcher m = Pattern.compile(regex).matcher(text);
        while (m.find()) found.add(m.group(1));
        return found;
    }

    @Test
    void aPlayerJoinsAndTheTurnsGoRoundInTheOrderOfTheRolls() throws Exception {
        int[] stops = new int[30];
        // Stop i gets the value 2(i+1), so stop index r holds 2r + 2; the position check further
        // down relies on this.
        for (int i = 0; i < stops.length; i++) stops[i] = 2 * (i + 1);
        StandIn.boardMap(dir, "Board", stops);
        try (StandIn s = new StandIn(dir)) {
            String start = s.run("join Steve", "cmd Steve projectpg join Board", "tick 401");
            // Three other names join alongside Steve, giving the four seats that the order and
            // turn checks use.
            assertEquals(3, all("\\[Steve\\] (\\w+) joined the game!", start).size(), start);
            assertTrue(start.contains("[Steve] teleported to 0.0 80.0 0.0"), start);
            // Counts "entity" at line starts; the split leaves one extra piece before the first
            // match, hence the minus one.
            assertEquals(5, s.run("entities").split("\nentity|^entity").length - 1, "Steve and four NPCs");
            // Highest roll first; equal rolls keep the joining order (Steve, then the AIs as they joined).
            List<String> joined = new ArrayList<>(Arrays.asList("Steve"));
            joined.addAll(all("\\[Steve\\] (\\w+) joined the game!", start));
            HashMap<String, Integer> rolls = new HashMap<>();
            Matcher rolled = Pattern.compile("\\[Steve\\] (\\w+) rolled a (\\d)!").matcher(start);
            while (rolled.find()) rolls.put(rolled.group(1), Integer.valueOf(rolled.group(2)));
            List<String> expected = new ArrayList<>(joined);
            // List.sort is stable, which is what keeps tied rolls in joining order. Example: Steve
            // 3, A 5, B 3 gives A, Steve, B.
            expected.sort((a, b) -> rolls.get(b) - rolls.get(a));
            List<String> order = all("(?:\\d\\. )(\\w+)", start.substring(start.indexOf("Order:")));
            // Only the first four numbered names after Order: are compared.
            assertEquals(expected, order.subList(0, 4), start);

            String first = s.run("tick 60");
            Matcher turn = Pattern.compile("It's (\\w+)'s turn! They rolled a (\\d)!").matcher(first);
            assertTrue(turn.find(), first);
            assertEquals(order.get(0), turn.group(1));
            int roll = Integer.parseInt(turn.group(2));
            // When the next turn starts, the NPC stands on the stop after the roll's stop: the stop goal walks on to it.
            String turns = "";
            // Advances one tick at a time, up to 300, so the position check runs right when the
            // next turn is announced.
            for (int t = 0; t < 300 && !turns.contains("'s turn!"); t++) turns += s.run("tick 1");
            boolean at = false;
            for (String line : s.run("entities").split("\n")) {
                // The spaces on both sides stop a short value such as 4.0 from matching inside
                // 14.0.
                at |= line.startsWith("entity") && line.contains(" " + order.get(0) + " " + (2 * (roll + 1)) + ".0 64.0 ");
            }
            assertTrue(at, roll + "\n" + s.run("entities"));
            turns += s.run("tick 600");
            List<String> next = all("It's (\\w+)'s turn!", turns);
            // A turn ends 60 ticks after its NPC has arrived, so 600 ticks hold ten turns at most.
            assertTrue(next.size() >= 4 && next.size() <= 11, turns);
            for (int i = 0; i < next.size(); i++) {
                // The i-th turn announced after the first belongs to seat (i + 1) mod 4, so with
                // four seats the fourth announcement wraps back to seat 0.
                assertEquals(order.get((i + 1) % 4), next.get(i), "each turn passes once, in the order: " + next);
            }
        }
    }

    @Test
    void aSecondJoinAddsNoPlayerAndStartsNoOtherCountdown() throws Exception {
        StandIn.boardMap(dir, "Lane", 2, 4, 6, 8, 10, 12, 14, 16);
        try (StandIn s = new StandIn(dir)) {
            // Two players standing apart join 100 ticks apart, and Bea joins twice, to show that
            // later joins attach to the running countdown.
            String start = s.run("join Alex", "join Bea", "tp Alex 30 64 30", "tp Bea -30 64 12", "cmd Alex projectpg join Lane",
                    "tick 100", "cmd Bea projectpg join Lane", "cmd Bea projectpg join Lane", "tick 301");
            // One Order: line per real player, and no more.
            assertEquals(2, all("\\[(\\w+)\\] Order:", start).size(), start);
            String after = start.substring(start.indexOf("Order:"));
            // Only the first Order: line is read, up to its newline.
            List<String> order = all("(?:\\d\\. )(\\w+)", after.substring(0, after.indexOf('\n')));
            // Four distinct names means the repeated join did not give Bea a second seat.
            assertEquals(4, new java.util.HashSet<>(order).size(), start);
            assertTrue(order.containsAll(Arrays.asList("Alex", "Bea")), start);
            assertTrue(!after.contains("is starting in"), start);
            String entities = s.run("entities");
            assertEquals(6, all("(entity) ", entities).size(), entities);
            // Each player's NPC starts on the map's spawn (0 64 0, or next to it), not where its player stood.
            assertEquals(2, all("entity \\d+ (Alex|Bea) [01]\\.0 64\\.0 [01]\\.0 ", entities).size(), entities);
        }
    }

    /** Records the walk that a turn starts. */
    private static class Walk implements INPC {
        /**
         * Records the last arguments passed to setWalkingTurn; every other method is a no-op.
         */
        int target;
        boolean finish;

        public INPC spawn(GameProfile p, Location l, boolean i, boolean j) { return this; }
        public void setPosition(Location l) { }
        public void addEntity() { }
        public void setWalkingTurn(GamePlayer p, int amount, boolean b, boolean finish) {
            target = amount;
            this.finish = finish;
        }
        public void die() { }
        public void setPathfinder(GamePlayer p, int amount, boolean b, boolean finish) { }
    }

    /**
     * Builds a map of stopCount plain stops, puts a player at stop and fires one turn change. The
     * player's controller is swapped for a Walk. The turn is expected to target min(stop + roll,
     * stopCount - 2), with finish set exactly when the sum passes stopCount - 2. Example: five
     * stops from stop 3 caps at 3, and any roll of 1 or more passes it.
     */
    private static Walk turn(int stopCount, int stop) throws Exception {
        java.util.Map<Integer, Stop> stops = new HashMap<>();
        for (int i = 0; i < stopCount; i++) stops.put(i, new Normal(null));
        Map map = new Map("M", new Start(null), new Finish(null), stops, null);
        GamePlayer p = new GamePlayer(new io.github.quarovex.pg.cpu.ai.se1.Anna());
        Walk walk = new Walk();
        // Set by reflection under the field name npcController, which must match the field
        // declared in GamePlayer.
        Field npc = GamePlayer.class.getDeclaredField("npcController");
        npc.setAccessible(true);
        npc.set(p, walk);
        p.setMap(map);
        p.setStop(stop);
        map.setOrder(Arrays.asList(p));
        new OnTurnChange().onTurnChange(new TurnChangeEvent(null, p));
        // The roll is read back through getRandom() after the event.
        assertEquals(Math.min(stop + p.getRandom(), stopCount - 2), walk.target);
        assertEquals(stop + p.getRandom() > stopCount - 2, walk.finish);
        return walk;
    }

    @Test
    void aTurnWalksAsFarAsTheRollButStopsBeforeTheLastStop() throws Exception {
        try (StandIn s = new StandIn(dir)) {
            Walk early = turn(30, -1);
            // From stop -1 the target is roll - 1, so 0 to 5 checks a roll between 1 and 6 that
            // never reaches the cap of 28.
            assertTrue(!early.finish && early.target >= 0 && early.target <= 5);
            Walk late = turn(5, 3);
            assertEquals(3, late.target);
            assertTrue(late.finish);
        }
    }
}

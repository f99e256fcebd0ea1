/*
 * Spawns NPCs through /testcommandnpc or the NPC class and checks them through the server's
 * entities listing, one line per entity with its name, position, health and worn items. The tests
 * cover which NPC the command makes, and how an NPC empties a chest into its gear and inventory.
 * They also cover how it then hits a player in reach, what /projectpg view prints, and whom
 * PathfinderGoalEntityFinder picks as the goal target.
 */
package io.github.quarovex.pg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPC;
import io.github.quarovex.pg.nms.v1_13_R2.pathfinders.PathfinderGoalEntityFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Chest;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** /testcommandnpc, the NPC's AI and /projectpg view. */
class NpcTest {

    @TempDir
    File dir;

    /** The `entities` lines of the entities with that name. */
    private static List<String> entities(StandIn s, String name) {
        List<String> lines = new ArrayList<>();
        for (String line : s.run("entities").split("\n")) {
            // The name goes into the pattern as it is, so it must hold no regex characters.
            if (line.matches("entity \\d+ " + name + " .*")) lines.add(line.trim());
        }
        return lines;
    }

    @Test
    void theTestCommandSpawnsAnAIsNpcOrTheSendersOwn() throws Exception {
        try (StandIn s = new StandIn(dir)) {
            // Aaron makes an NPC where the sender stands, at full health of 20; Nobody makes none.
            s.run("join Steve", "tp Steve 3 64 5", "cmd Steve testcommandnpc Aaron", "cmd Steve testcommandnpc Nobody");
            List<String> aaron = entities(s, "Aaron");
            assertEquals(1, aaron.size(), aaron.toString());
            assertTrue(aaron.get(0).contains(" Aaron 3.0 64.0 5.0 health=20.0"), aaron.toString());
            assertTrue(entities(s, "Nobody").isEmpty());
            s.run("cmd Steve testcommandnpc");
            // Without a name the NPC takes the sender's own name, so two Steve lines show: the
            // player and the NPC.
            assertEquals(2, entities(s, "Steve").size());
        }
    }

    @Test
    void theNpcLootsAChestEquipsItsBestGearAndHitsANearbyPlayer() throws Exception {
        try (StandIn s = new StandIn(dir)) {
            // The player is sent far off so the NPC loots undisturbed; of each pair it should wear
            // the better item, and the two arrow stacks, 40 plus 30, come back as 64 and 6.
            s.run("join Steve", "cmd Steve testcommandnpc Aaron", "tp Steve 40 64 40",
                    "chest 4 64 0 WOODEN_SWORD:1 DIAMOND_SWORD:1 IRON_CHESTPLATE:1 GOLDEN_CHESTPLATE:1 LEATHER_BOOTS:1 ARROW:40 ARROW:30",
                    "chest 4 64 1", "tick 100");
            Chest chest = (Chest) Bukkit.getWorld("world").getBlockAt(4, 64, 0).getState();
            for (ItemStack item : chest.getBlockInventory()) {
                assertNull(item, "the chest is empty");
            }
            String npc = entities(s, "Aaron").get(0);
            assertTrue(npc.endsWith("hand=DIAMOND_SWORD head=AIR chest=IRON_CHESTPLATE legs=AIR feet=LEATHER_BOOTS"), npc);
            String view = s.run("cmd Steve projectpg view Aaron");
            assertTrue(view.contains("[Steve] inventory: Aaron's inventory"), view);
            assertTrue(view.contains(": ARROW x64") && view.contains(": ARROW x6"), view);
            assertTrue(view.contains(": LEATHER_BOOTS x1") && view.contains(": WOODEN_SWORD x1"), view);
            assertFalse(s.run("cmd Steve projectpg view Nobody").contains("inventory:"));
            String noName = s.run("cmd Steve projectpg view");
            assertTrue(noName.contains("[Steve] Not enough arguments!") && !noName.contains("Exception"), noName);
            // Standing beside the chests puts the player within the NPC's reach; 40 ticks later
            // health is below 20.
            s.run("tp Steve 6 64 1", "tick 40");
            String steve = entities(s, "Steve").get(0);
            assertFalse(steve.contains("health=20.0"), steve);
            assertFalse(s.run("tp Steve 40 64 40", "tick 40", "tp Steve 6 64 1", "tick 40").contains("Error while ticking"), "walking away");
            // The whole line must differ from the one taken after the first hit, so health changed
            // again.
            assertFalse(entities(s, "Steve").contains(steve), "Steve, back within reach, is hit again");
        }
    }

    @Test
    void theFinderTargetsTheNearestEntityOfItsTypeOtherThanItself() throws Exception {
        try (StandIn s = new StandIn(dir)) {
            Location at = new Location(Bukkit.getWorld("world"), 0, 64, 0);
            NPC npc = new NPC(new GameProfile(UUID.randomUUID(), "Finder"), at, true, true);
            npc.setPosition(at);
            npc.addEntity();
            PathfinderGoalEntityFinder players = new PathfinderGoalEntityFinder(npc, EntityType.PLAYER, npc, 0.7D);
            PathfinderGoalEntityFinder zombies = new PathfinderGoalEntityFinder(npc, EntityType.ZOMBIE, npc, 0.7D);
            // Only the NPC itself is near, and it does not count.
            assertFalse(players.a(), "the NPC itself is not its target");
            s.run("join Steve", "join Alex", "tp Alex 20 64 0", "tp Steve 5 64 0");
            assertFalse(zombies.a(), "a player is not a zombie");
            assertTrue(players.a());
            // Steve at 5 blocks is nearer than Alex at 20, so Steve becomes the target.
            players.c();
            assertEquals("Steve", npc.getGoalTarget().getName());
        }
    }
}

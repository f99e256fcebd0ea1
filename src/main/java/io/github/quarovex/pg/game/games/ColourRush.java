/*
 * Runs colour rush rounds on a map. Each round picks a material from the map's cuboid and counts
 * down with titles. It then turns every block on the upper corner's level that is not that
 * material into air, and puts those blocks back 100 ticks later. onStart spreads players over the
 * spawnpoints, then starts the first round and a once-a-second fall check. Each restore starts the
 * next round while more than one player is alive, and a fall below minY calls killPlayer, which
 * ends the game when one player is left. The scheduled tasks share alivePlayers, requiredMaterial,
 * round and blocks.
 */
package io.github.quarovex.pg.game.games;

import io.github.quarovex.pg.Core;
import io.github.quarovex.pg.game.Game;
import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.GameMap;
import io.github.quarovex.pg.maps.GameState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Colour rush minigame.
 */
public class ColourRush extends Game {

    private int round = 1; //The current round number
    private int base = 5; //Base time in seconds for a round
    private List<GamePlayer> alivePlayers = new ArrayList<>();
    private List<GamePlayer> deadPlayers = new ArrayList<>();
    private List<Material> materials = new ArrayList<>();
    private Material requiredMaterial;
    /**
     * Four blocks below the cuboid's lowest level; set in onStart.
     */
    private int minY;
    /**
     * Original types of vanished blocks by location, so that the restore task and onEnd can put
     * them back; emptied after each restore.
     */
    private HashMap<Location, Material> blocks = new HashMap<>();

    public ColourRush(GameMap gameMap) {
        super(gameMap);
    }

    @Override
    public void onStart() {
        alivePlayers.addAll(players);
        List<Location> usedSpawns = new ArrayList<>();
        minY = map.getCuboid().getLowerY() - 4;
        for (GamePlayer player : alivePlayers) {
            // With three spawnpoints and four players, the players get spawnpoints 0, 1, 2 and
            // then 0 again: the fourth finds all in use, reaches the last index, clears the list
            // and starts over. At least one spawnpoint is needed.
            Location spawn = map.getSpawnpoints().get(0);
            int i = 0;
            // Pick the next unused spawnpoint, starting over once all have been used
            while (usedSpawns.contains(spawn)) {
                if (i == map.getSpawnpoints().size() - 1) {
                    usedSpawns.clear();
                    i = 0;
                    spawn = map.getSpawnpoints().get(0);
                } else {
                    i++;
                    spawn = map.getSpawnpoints().get(i);
                }
            }
            player.getPlayer().teleport(spawn);
            usedSpawns.add(spawn);
            player.getPlayer().sendTitle(ChatColor.translateAlternateColorCodes('&', "&b&lWELCOME TO COLOUR RUSH!"), "", 20, 80, 20);
            player.getPlayer().sendMessage(getDescription());
        }
        // The first round starts 100 ticks after everyone has been placed.
        new BukkitRunnable() {
            @Override
            public void run() {
                callRunnables();
            }
        }.runTaskLater(Core.instance, 100);
        // Runs perTick once a second, starting after one second, and cancels itself once it sees
        // the ENDING state.
        new BukkitRunnable() {
            public void run() {
                if (map.getState() != GameState.ENDING) {
                    perTick();
                } else {
                    cancel();
                }
            }
        }.runTaskTimer(Core.instance, 20, 20);
    }

    @Override
    public void onPlayerLose(GamePlayer p) {

    }

    @Override
    public void perTick() {
        // Iterates over a copy because killPlayer removes players from alivePlayers during the
        // loop.
        for (GamePlayer player : new ArrayList<>(alivePlayers)) {
            if (player != null) {
                if (player.getPlayer().getLocation().getY() < getMinY()) {
                    killPlayer(player);
                }
            }
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Puts back any blocks still vanished when the game ends between a vanish and its restore.
        for (Location loc : blocks.keySet()) {
            loc.getWorld().getBlockAt(loc).setType(blocks.get(loc));
        }
        blocks.clear();
        // Frees the map so that it can be joined again.
        Core.instance.manager.removeGame(this);
        for (GamePlayer p : players) {
            p.setGame(null);
        }
        map.setState(GameState.WAITING);
    }

    @Override
    public String getDescription() {
        return ChatColor.GRAY + "     -----------------------------------\n"
                + ChatColor.AQUA + "               COLOUR RUSH\n"
                + ChatColor.GREEN + "   You will be given a colour to stand on.\n"
                + ChatColor.GREEN + "   There will be a time limit to do this!\n"
                + ChatColor.GREEN + "Any blocks other than that block will vanish.\n"
                + ChatColor.GREEN + "     Last player standing wins the game!\n"
                + ChatColor.GRAY + "     -----------------------------------";
    }
    /**
     * round / 2 is integer division. Round 1 gives 5 seconds, rounds 2 and 3 give 4, and rounds 4
     * and 5 give 3. From round 10 on the time is 0 or less and no countdown titles are scheduled.
     */
    private double calculateTime() {
        double half = round / 2;
        return base - half;
    }
    private void callRunnables() {
        if (map.getState() != GameState.ENDING) {
            double time = calculateTime();
            double t = time;
            // The cuboid must list at least one material. The choice is kept in a field that the
            // title tasks and blockVanish read when they run.
            requiredMaterial = map.getCuboid().getMaterials().get(new Random().nextInt(map.getCuboid().getMaterials().size()));
            // With time 5, titles fire at 0, 20, 40, 60 and 80 ticks, showing the 5 to 1 seconds
            // left as bars on each side. The vanish runs at 100 ticks.
            while (t > 0) {
                // Copy of t for the anonymous task. The bars on each side number round(finalTime),
                // so 3 seconds left shows three bars on each side.
                double finalTime = t;
                new BukkitRunnable() {
                    public void run() {
                        StringBuilder sb = new StringBuilder();
                        sb.append(ChatColor.AQUA);
                        for (long i = Math.round(finalTime); i > 0; i--) {
                            sb.append("\u2589");
                        }
                        // Underscores become spaces, so LIGHT_BLUE_WOOL shows as LIGHT BLUE WOOL.
                        sb.append(" Block: " + requiredMaterial.name().replaceAll("_", " "));
                        for (long i = Math.round(finalTime); i > 0; i--) {
                            sb.append("\u2589");
                        }
                        for (GamePlayer player : alivePlayers) {
                            player.getPlayer().sendTitle("", sb.toString());
                        }
                    }
                }.runTaskLater(Core.instance, Math.round((time - t) * 20));
                t -= 1;
            }
            // The vanish runs time seconds after the round starts, one second after the last
            // title, which fires at time - 1 seconds.
            new BukkitRunnable() {
                @Override
                public void run() {
                    blockVanish();
                }
            }.runTaskLater(Core.instance, Math.round(time * 20));

        }

    }
    /**
     * Only the upper corner's Y level is cleared, across the full x and z span between the two
     * corners.
     */
    private void blockVanish() {
        Location upper = map.getCuboid().getUpperSW();
        Location lower = map.getCuboid().getLowerNE();
        int minx = lower.getBlockX();
        int minz = lower.getBlockZ();
        int maxx = upper.getBlockX();
        int maxz = upper.getBlockZ();

        // The corners may come in either order, so the bounds are swapped until each minimum is
        // not above its maximum.
        if (minx > maxx) {
            int swap = maxx;
            maxx = minx;
            minx = swap;
        }
        if (minz > maxz) {
            int swap = maxz;
            maxz = minz;
            minz = swap;
        }
        while (minx <= maxx) {
            for (int i = minz; i <= maxz; i++) {
                Block block = upper.getWorld().getBlockAt(minx, upper.getBlockY(), i);
                if (block.getType() != requiredMaterial) {
                    // The original type is saved before the block is replaced, so the restore can
                    // undo it.
                    blocks.put(block.getLocation(), block.getType());
                    block.setType(Material.AIR);
                }
            }
            minx++;
        }
        // After 100 ticks every saved block is restored, and the next round starts only while at
        // least two players remain alive.
        new BukkitRunnable() {
            public void run() {
                for (Location loc : blocks.keySet()) {
                    loc.getWorld().getBlockAt(loc).setType(blocks.get(loc));
                }
                blocks.clear();
                if (alivePlayers.size() > 1) {
                    round++;
                    callRunnables();
                }
            }
        }.runTaskLater(Core.instance, 100);
    }

    public int getMinY() {
        return minY;
    }

    public void killPlayer(GamePlayer player) {
        // A player already out is ignored, so the per-second check does not announce them again.
        // Once the game is ending, the winner is decided and no one else goes out.
        if (!deadPlayers.contains(player) && map.getState() != GameState.ENDING) {
            for (GamePlayer p : players) {
                p.getPlayer().sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + player.getPlayer().getName() + ChatColor.GRAY + " IS OUT!");
            }
            alivePlayers.remove(player);
            deadPlayers.add(player);
            // With three players, the second player out leaves one alive, who is announced as the
            // winner; onEnd follows 100 ticks later.
            if (alivePlayers.size() < 2) {
                map.setState(GameState.ENDING);
                for (GamePlayer p : players) {
                    p.getPlayer().sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + alivePlayers.get(0).getPlayer().getName() + ChatColor.DARK_AQUA + " has won the game!");
                }
                new BukkitRunnable() {
                    public void run() {
                        onEnd();
                    }
                }.runTaskLater(Core.instance, 100);
            }
        }

    }

}

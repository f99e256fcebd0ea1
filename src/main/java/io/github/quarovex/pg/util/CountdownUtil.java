/*
 * Counts down twenty seconds on the server scheduler before a Game or a bare Map begins, and
 * broadcasts reminders to every online player. start() schedules a repeating one-second task whose
 * counter goes down only while the chosen Game or Map has players. At zero the task either calls
 * Game.onStart or, for a bare Map, fills open seats with randomly drawn AI players and fires a
 * MapStartEvent for each player, then cancels itself. The started flag, also set through
 * setStarted, keeps each instance to one running timer.
 */
package io.github.quarovex.pg.util;

import io.github.quarovex.pg.Core;
import io.github.quarovex.pg.cpu.IAIPlayer;
import io.github.quarovex.pg.game.Game;
import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.GameState;
import io.github.quarovex.pg.maps.Map;
import io.github.quarovex.pg.maps.MapStartEvent;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Runs a one-second pre-start countdown for either a Game (isGame true) or a bare Map; isGame picks
 * which one every check reads.
 */
public class CountdownUtil implements Listener {
    public Core core;
    public Map map;
    public boolean isGame;
    public Game game;
    /**
     * Set once a timer is scheduled; it is not cleared when the countdown finishes.
     */
    private boolean started = false;
    public CountdownUtil(Core core, Map map, Game game, boolean isGame) {
        this.core = core;
        this.map = map;
        this.isGame = isGame;
        this.game = game;
    }
    public void start() {
        // The started flag stops a second timer being scheduled, and setStarted(false) lets
        // start() run again. Only a WAITING map begins counting, and a bare Map counts down in
        // STARTING, so a later join starts no other countdown for it.
        if (!started && (isGame ? game.getMap().getState().equals(GameState.WAITING) : map.getState().equals(GameState.WAITING))) {
            started = true;
            // Only a bare Map's state is moved here; a Game's map state is left to the Game.
            if (!isGame) map.setState(GameState.STARTING);
            new BukkitRunnable() {
                // Seconds remaining, one step per run, so notices go out at 20, 10 and 5 down to
                // 1, and the start happens at 0.
                int i = 20;
                public void run() {
                    // An empty roster resets the count to 20 instead of decrementing, so if
                    // everyone leaves the full countdown starts over.
                    if (isGame ? game.getPlayers().size() > 0 : map.getPlayers().size() > 0) {
                        switch (i) {
                            default:
                               break;
                            case 0:
                                if (isGame) {
                                   game.onStart();
                                } else {
                                    List<IAIPlayer> ais = Core.instance.ais;
                                    // Seats 0 to 3 are checked, and a seat whose index lies within
                                    // the current player list is skipped; with 2 players, seats 0
                                    // and 1 are skipped and seats 2 and 3 take AIs.
                                    for (int i = 0; i < 4; i++) {
                                        if (map.getPlayers().size() - 1 >= i) continue;
                                        IAIPlayer ai = Core.instance.ais.get(new Random().nextInt(Core.instance.ais.size()));
                                        while (!ais.contains(ai)) {
                                            ai = Core.instance.ais.get(new Random().nextInt(Core.instance.ais.size()));
                                        }

                                        // Removing the drawn AI keeps it from filling a second
                                        // seat.
                                        ais.remove(ai);
                                        GamePlayer.addComputer(ai);
                                        map.addPlayer(GamePlayer.getAI(ai));
                                        for (GamePlayer p : map.getPlayers()) {
                                            if (p.getPlayer() != null)
                                                p.getPlayer().sendMessage(ChatColor.GREEN + ai.getAIName() + " joined the game!");
                                        }
                                    }
                                    // A new MapStartEvent is built and fired for each player, then
                                    // passed to that player's onGameStart.
                                    for (GamePlayer p : map.getPlayers()) {
                                        MapStartEvent e = new MapStartEvent(map);
                                        Bukkit.getPluginManager().callEvent(e);
                                        p.onGameStart(e);
                                    }
                                }
                                // Stops the timer after the start tick; the decrement that follows
                                // has no later effect.
                                cancel();
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 10:
                            case 20:
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                            "&3A ProjectPG game in &b" + ((isGame ? game.getMap().getName() : map.getMapName())
                                                    + " &3is starting in &b" + i + " seconds&3! Do &b/projectpg join "
                                                    + (isGame ? game.getMap().getName() : map.getMapName()))));
                                }
                        }
                        i--;
                    } else {
                        i = 20;
                    }
                }
            }.runTaskTimer(core, 0, 20);
        }
    }

    public void setStarted(boolean val) {
        started = val;
    }
}

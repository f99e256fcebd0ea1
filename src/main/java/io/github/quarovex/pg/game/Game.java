/*
 * Base class for a mini-game played on one GameMap: subclasses supply start, lose, per-tick and
 * description logic. They may also override win and end, which are empty by default. The player
 * list starts empty and is handed out directly by getPlayers, so callers add to it.
 */
package io.github.quarovex.pg.game;

import io.github.quarovex.pg.maps.GameMap;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public abstract class Game {

    protected List<GamePlayer> players;
    private boolean finished;
    protected GameMap map;
    public Game(GameMap map) {
        this.map = map;
        players = new ArrayList<>();
    }

    public abstract void onStart();

    public abstract void onPlayerLose(GamePlayer p);

    public void onPlayerWin(GamePlayer p) { }

    public abstract void perTick();

    public void onEnd() { }

    public void onStop() {
        for (GamePlayer p : players) {
            // Only GamePlayers built from a Player have one; AI-backed ones leave it null, so they
            // are skipped.
            if (!p.isNPC()) {
                p.getPlayer().sendMessage(ChatColor.RED + "The server is restarting/reloading! Kicking from game...");
            }
        }
    }

    public GameMap getMap() {
        return map;
    }

    public abstract String getDescription();

    public List<GamePlayer> getPlayers() {
        return players;
    }
}

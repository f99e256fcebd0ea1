/*
 * Holds one arena's fixed setup: its area cuboid, game type, spawn points and name. It also holds
 * a GameState that starts at WAITING and changes only through setState.
 */
package io.github.quarovex.pg.maps;

import io.github.quarovex.pg.game.GameType;
import io.github.quarovex.pg.util.Cuboid;

import java.util.List;

import org.bukkit.Location;

public class GameMap {

    private Cuboid cuboid;
    private GameType game;
    private GameState state;
    /**
     * The list passed to the constructor is stored and returned as is, so changes made by the
     * caller or through getSpawnpoints show up here.
     */
    private List<Location> spawnpoints;
    private String name;

    public GameMap(Cuboid c, GameType g, List<Location> spawns, String name) {
        cuboid = c;
        game = g;
        spawnpoints = spawns;
        state = GameState.WAITING;
        this.name = name;
    }

    public void setState(GameState state) {
        this.state = state;
    }

    public GameState getState() {
        return state;
    }

    public GameType getGameType() {
        return game;
    }

    public Cuboid getCuboid() {
        return cuboid;
    }

    public List<Location> getSpawnpoints() {
        return spawnpoints;
    }

    public String getName() {
        return name;
    }

}

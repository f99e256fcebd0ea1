/*
 * Board map for a turn-based game: a start, a finish, numbered stops, the players on it, their
 * turn order, a turn counter and a spectating location. Because the class is itself named Map, it
 * refers to java.util.Map by its full name. NPC reads getPlayers to check whether everyone has
 * finished a turn, and getOrder to pick the next player.
 */
package io.github.quarovex.pg.maps;

import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.maps.stops.Finish;
import io.github.quarovex.pg.maps.stops.Start;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class Map {

    /**
     * Keyed by stop number and kept as passed in; the start and finish are held in their own
     * fields, not as entries here.
     */
    private java.util.Map<Integer, Stop> stops;
    private String mapName;
    private GameState state;
    /**
     * getPlayers returns this live list. addPlayer appends without a duplicate check, so adding a
     * player twice lists them twice.
     */
    private List<GamePlayer> players;
    /**
     * Starts at 0; nothing in this class advances it, only setTurn changes it.
     */
    private int turn;
    private Start spawn;
    private Finish finish;
    private Location spectating;
    /**
     * Starts empty and is replaced whole by setOrder, not merged; getOrder returns the list
     * itself.
     */
    private List<GamePlayer> order;

    public Map(String mapName, Start spawn, Finish finish, java.util.Map<Integer, Stop> stops, Location spectating) {
        this.mapName = mapName;
        this.spawn = spawn;
        this.finish = finish;
        this.stops = stops;
        players = new ArrayList<>();
        turn = 0;
        state = GameState.WAITING;
        this.spectating = spectating;
        order = new ArrayList<>();
    }

    public Start getSpawn() {
        return spawn;
    }

    public Finish getFinish() {
        return finish;
    }

    public void addPlayer(GamePlayer p) {
        players.add(p);
    }

    public List<GamePlayer> getPlayers() {
        return players;
    }

    public String getMapName() {
        return mapName;
    }

    public GameState getState() {
        return state;
    }

    public void setState(GameState state) {
        this.state = state;
    }

    public Location getSpectatingArea() {
        return spectating;
    }

    public void setOrder(List<GamePlayer> order) {
        this.order = order;
    }

    public List<GamePlayer> getOrder() {
        return order;
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    public java.util.Map<Integer, Stop> getStops() {
        return stops;
    }
}

/*
 * Loads every map at construction and then tracks the games that are running. Each file in the
 * data folder's maps directory becomes a board Map with start, finish, spectator area and numbered
 * stops, kept in activeMaps. Each file under games/colourrush/maps becomes a COLOUR_RUSH GameMap,
 * grouped by type in gameMaps. Both directories are created when missing. Name lookups search
 * these lists, callers add and remove games, and getGameByMap links a GameMap back to its Game.
 * Any read, parse or number-format error leaves the constructor.
 */
package io.github.quarovex.pg.game;

import io.github.quarovex.pg.Core;
import io.github.quarovex.pg.maps.GameMap;
import io.github.quarovex.pg.maps.Map;
import io.github.quarovex.pg.maps.Stop;
import io.github.quarovex.pg.maps.stops.Finish;
import io.github.quarovex.pg.maps.stops.Normal;
import io.github.quarovex.pg.maps.stops.Start;
import io.github.quarovex.pg.util.Cuboid;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class GameManager {

    /**
     * Board maps, filled during construction through addMap(Map); initialised here because the
     * first loop uses it before the constructor creates the other collections.
     */
    private List<Map> activeMaps = new ArrayList<>();
    private List<Game> activeGames;
    /**
     * Created only after the board maps are read but before the colour rush loop, because
     * addMap(GameType, GameMap) writes into it.
     */
    private HashMap<GameType, List<GameMap>> gameMaps;

    public GameManager() throws IOException, ParseException {
        File dir = new File(Core.instance.getDataFolder() + "/maps/");
        if (!dir.exists()) dir.mkdirs();
        // Every file in the directory is treated as a JSON map, whatever its extension.
        for (File f : dir.listFiles()) {
            JSONObject json;
            // The reader is closed once the file is parsed, or when parsing fails.
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream(f))) {
                json = (JSONObject) new JSONParser().parse(reader);
            }
            HashMap<Integer, Stop> stops = new HashMap<>();
            // Expected keys: Name, plus Finish, Start and Spectator area objects, each with
            // integer X, Y, Z and a World name. A missing key gives a null that fails on toString,
            // and a decimal such as 1.5 fails in parseInt.
            String name = json.get("Name").toString();
            int x = Integer.parseInt(((JSONObject)json.get("Finish")).get("X").toString());
            int y = Integer.parseInt(((JSONObject)json.get("Finish")).get("Y").toString());
            int z = Integer.parseInt(((JSONObject)json.get("Finish")).get("Z").toString());
            String w = ((JSONObject)json.get("Finish")).get("World").toString();
            Finish finish = new Finish(new Location(Bukkit.getWorld(w), x, y, z));
            x = Integer.parseInt(((JSONObject)json.get("Start")).get("X").toString());
            y = Integer.parseInt(((JSONObject)json.get("Start")).get("Y").toString());
            z = Integer.parseInt(((JSONObject)json.get("Start")).get("Z").toString());
            w = ((JSONObject)json.get("Start")).get("World").toString();
            Start start = new Start(new Location(Bukkit.getWorld(w), x, y, z));
            x = Integer.parseInt(((JSONObject)json.get("Spectator area")).get("X").toString());
            y = Integer.parseInt(((JSONObject)json.get("Spectator area")).get("Y").toString());
            z = Integer.parseInt(((JSONObject)json.get("Spectator area")).get("Z").toString());
            w = ((JSONObject)json.get("Spectator area")).get("World").toString();
            Location spectatorArea = new Location(Bukkit.getWorld(w), x, y, z);
            // Stops are keyed by the strings "0", "1", … up to size minus 1. With three entries,
            // the loop reads "0", "1" and "2" into stop indices 0 to 2. A gap in the keys gives a
            // null object and the cast chain fails.
            for (int i = 0; i<((JSONObject)json.get("Stops")).size(); i++) {
                x = Integer.parseInt(((JSONObject)((JSONObject)json.get("Stops")).get(String.valueOf(i))).get("X").toString());
                y = Integer.parseInt(((JSONObject)((JSONObject)json.get("Stops")).get(String.valueOf(i))).get("Y").toString());
                z = Integer.parseInt(((JSONObject)((JSONObject)json.get("Stops")).get(String.valueOf(i))).get("Z").toString());
                w = ((JSONObject)((JSONObject)json.get("Stops")).get(String.valueOf(i))).get("World").toString();
                Stop stop = new Normal(new Location(Bukkit.getWorld(w), x, y, z));
                stops.put(i, stop);
            }
            addMap(new Map(name, start, finish, stops, spectatorArea));
        }
        gameMaps = new HashMap<>();
        // gameMaps was created on the previous line, so this prints an empty map, {}.
        System.out.println(String.valueOf(gameMaps));
        File colourRushDir = new File(Core.instance.getDataFolder() + "/games/colourrush/maps/");
        if (!colourRushDir.exists()) colourRushDir.mkdirs();
        for (File f : colourRushDir.listFiles()) {
            JSONObject json;
            // The reader is closed once the file is parsed, or when parsing fails.
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream(f))) {
                json = (JSONObject) new JSONParser().parse(reader);
            }
            // Only the first entry of Floors is read. Points are colon-separated as x:y:z:world,
            // so "10:64:-5:world" becomes Location(world "world", 10, 64, -5).
            String[] min = ((JSONObject)((JSONArray)json.get("Floors")).get(0)).get("Min Point").toString().split(":");
            String[] max = ((JSONObject)((JSONArray)json.get("Floors")).get(0)).get("Max Point").toString().split(":");
            Cuboid c = new Cuboid(new Location(Bukkit.getWorld(min[3]), Integer.parseInt(min[0]), Integer.parseInt(min[1]), Integer.parseInt(min[2])), new Location(Bukkit.getWorld(max[3]), Integer.parseInt(max[0]), Integer.parseInt(max[1]), Integer.parseInt(max[2])));
            List<Location> spawnpoints = new ArrayList<>();
            String name = json.get("Name").toString();
            // Each spawnpoint uses the same x:y:z:world form, and they are kept in array order.
            for (int i = 0; i<((JSONArray) json.get("Spawnpoints")).size(); i++) {
                String[] point = ((JSONArray) json.get("Spawnpoints")).get(i).toString().split(":");
                Location spawn = new Location(Bukkit.getWorld(point[3]), Integer.parseInt(point[0]), Integer.parseInt(point[1]), Integer.parseInt(point[2]));
                spawnpoints.add(spawn);
            }
            // Every file in this directory is registered as COLOUR_RUSH, regardless of its
            // contents.
            addMap(GameType.COLOUR_RUSH, new GameMap(c, GameType.COLOUR_RUSH, spawnpoints, name));
        }
        activeGames = new ArrayList<>();
    }

    public void addMap(Map m) {
        activeMaps.add(m);
    }

    public void addMap(GameType g, GameMap m) {
        // The first map of a type creates its list. The later put stores the same list object
        // again, so the lists grow in place.
        gameMaps.putIfAbsent(g, new ArrayList<>());
        List<GameMap> maps = gameMaps.get(g);
        maps.add(m);
        gameMaps.put(g, maps);
    }

    /**
     * Case-insensitive linear search through the board maps; the first match wins and null means
     * no match.
     */
    public Map getMapByName(String s) {
        for (Map m : activeMaps) {
            if (m.getMapName().equalsIgnoreCase(s)) return m;
        }
        return null;
    }

    /**
     * Only types that got at least one map in the constructor have a list. Any other type has no
     * map of that name, so null is returned.
     */
    public GameMap getMapByName(GameType g, String s) {
        System.out.println(String.valueOf(gameMaps));
        for (GameMap m : gameMaps.getOrDefault(g, new ArrayList<>())) {
            if (m.getName().equalsIgnoreCase(s)) return m;
        }
        return null;
    }

    /**
     * Compares by reference, so m must be the same GameMap instance the Game was built with; null
     * when no running game uses it.
     */
    public Game getGameByMap(GameMap m) {
        for (Game g : activeGames) {
            if (g.getMap() == m) return g;
        }
        return null;
    }

    public void addGame(Game g) {
        activeGames.add(g);
    }

    public void removeGame(Game g) {
        // Removal goes through List.remove, which drops only the first equal entry.
        activeGames.remove(g);
    }

}

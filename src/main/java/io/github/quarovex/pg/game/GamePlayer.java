/*
 * Wraps either a real Player or an IAIPlayer as one participant, holding board progress (stop,
 * starting at -1), roll state and the current Map and Game. Static caches keep one GamePlayer per
 * Player or AI, and getPlayer or getAI create entries on first use. When a MapStartEvent is not
 * cancelled, onGameStart places an NPC at the map spawn. Real players get an NPC with their own
 * profile and are moved to the spectating area; AI players get an NPC built by the AI.
 */
package io.github.quarovex.pg.game;

import com.mojang.authlib.GameProfile;

import io.github.quarovex.pg.cpu.IAIPlayer;
import io.github.quarovex.pg.maps.Map;
import io.github.quarovex.pg.maps.MapStartEvent;
import io.github.quarovex.pg.nms.INPC;
import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPC;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class GamePlayer {
    private int stop;
    private Player player;
    private boolean isNPC;
    private Map map;
    private IAIPlayer ai;
    private INPC npcController;
    /**
     * Static caches shared by all maps and games, keyed by the Player or IAIPlayer object, so one
     * GamePlayer per key persists until the key is replaced.
     */
    private static HashMap<Player, GamePlayer> cachedPlayers = new HashMap<>();
    private static HashMap<IAIPlayer, GamePlayer> cachedAIs = new HashMap<>();
    private int randomValue = 0;
    private boolean roll = false;
    private boolean isFinished = false;
    /**
     * Starts true, while roll and isFinished start false.
     */
    private boolean turnFinished = true;
    private Game game;

    public GamePlayer(Player p) {
        isNPC = false;
        player = p;
        stop = -1;
    }

    public GamePlayer(IAIPlayer ai) {
        isNPC = true;
        this.ai = ai;
        stop = -1;
    }

    public boolean isNPC() {
        return isNPC;
    }

    public void onGameStart(MapStartEvent e) {
        if (!e.isCancelled()) {
            setMap(e.getMap());
            if (isNPC) {
                double x = 0;
                double z = 0;
                // The position in the map's player list picks a corner offset from the spawn:
                // index 0 → (0,0), 1 → (1,0), 2 → (1,1), 3 → (0,1). Any other index, including -1
                // when not found, stays at the spawn. The lookup uses the cached GamePlayer for
                // this AI, not this object.
                if (e.getMap().getPlayers().indexOf(cachedAIs.get(ai)) == 1) {
                    x = 1;
                } else if (e.getMap().getPlayers().indexOf(cachedAIs.get(ai)) == 2) {
                    x = 1;
                    z = 1;
                } else if (e.getMap().getPlayers().indexOf(cachedAIs.get(ai)) == 3) {
                    z = 1;
                }
                Location l = e.getMap().getSpawn().getLocation().clone().add(x, 0, z);
                npcController = ai.build(l, false);
                npcController.setPosition(l);
                npcController.addEntity();
            } else {
                // The player's own GameProfile is reused, so the NPC standing on the board carries
                // that player's profile.
                Player p = getPlayer();
                GameProfile profile = ((CraftPlayer)p).getProfile();
                double x = 0;
                double z = 0;
                if (e.getMap().getPlayers().indexOf(cachedPlayers.get(p)) == 1) {
                    x= 1;
                } else if (e.getMap().getPlayers().indexOf(cachedPlayers.get(p)) == 2) {
                    x= 1;
                    z=1;
                } else if (e.getMap().getPlayers().indexOf(cachedPlayers.get(p)) == 3) {
                    z=1;
                }
                Location l = e.getMap().getSpawn().getLocation().clone().add(x, 0, z);
                NPC npc = new NPC(profile, l, true, false);
                npc.setPosition(l.getX(), l.getY(), l.getZ());
                npcController = npc;
                // The NPC is added to the world before the player is teleported to the spectating
                // area.
                npc.getWorld().addEntity(npc);
                p.teleport(e.getMap().getSpectatingArea());
            }
        }
    }


    public static void addPlayer(Player p) {
        cachedPlayers.put(p, new GamePlayer(p));
    }

    /**
     * Creates and caches a GamePlayer the first time a Player is asked for, so later calls return
     * the same object.
     */
    public static GamePlayer getPlayer(Player p) {
        if (cachedPlayers.get(p) == null) {
            addPlayer(p);
        }
        return cachedPlayers.get(p);
    }

    public static void addComputer(IAIPlayer ai) {
        // The loop walks indices 0 to the cache size minus 1 and gives the AI the first index that
        // differs from its current id. With two cached AIs and an id of 0, i=0 matches and
        // setId(1) is called. With an empty cache the loop does not run and the id is unchanged.
        for (int i = 0; i<cachedAIs.size(); i++) {
            if (ai.getId() != i) {
                ai.setId(i);
                break;
            }
        }
        cachedAIs.put(ai, new GamePlayer(ai));
    }

    public static GamePlayer getAI(IAIPlayer ai) {
        if (cachedAIs.get(ai)==null) {
            addComputer(ai);
        }
        return cachedAIs.get(ai);
    }

    public Map getMap() {
        return map;
    }

    public int getStop() {
        return stop;
    }

    public Player getPlayer() {
        return player;
    }

    public IAIPlayer getAi() {
        return ai;
    }

    public int getRandom() {
        return randomValue;
    }

    public void setRandom() {
        // nextInt(6) gives 0 to 5, so the stored value is 1 to 6, from a new Random on each call.
        this.randomValue = new Random().nextInt(6)+1;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    public boolean hasRolled() {
        return roll;
    }

    public void setRolled(boolean roll) {
        this.roll = roll;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public INPC getNpcController() {
        return npcController;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public boolean isTurnFinished() {
        return turnFinished;
    }

    public void setTurnFinished(boolean turnFinished) {
        this.turnFinished = turnFinished;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }
}

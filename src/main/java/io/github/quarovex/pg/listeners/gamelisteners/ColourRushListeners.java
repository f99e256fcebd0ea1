/*
 * Kills ColourRush players who fall too low. On each player move it looks up the player's
 * GamePlayer. Only when that player is in a ColourRush game and below the game's minimum Y does it
 * pass them to that game's killPlayer.
 */
package io.github.quarovex.pg.listeners.gamelisteners;

import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.game.games.ColourRush;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class ColourRushListeners implements Listener {
    
    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        GamePlayer player = GamePlayer.getPlayer(e.getPlayer());
        // Movers with no GamePlayer (getPlayer returning null) and players in other game types are
        // ignored. The instanceof check also guards the cast below.
        if (player != null && player.getGame() instanceof ColourRush) {
            ColourRush game = (ColourRush) player.getGame();
            // The test is strictly less than, so standing exactly at minY is not fatal. Example:
            // with minY 40, Y 39.9 triggers killPlayer and Y 40.0 does not.
            if (e.getPlayer().getLocation().getY() < game.getMinY()) {
                game.killPlayer(player);
            }
        }
    }
}

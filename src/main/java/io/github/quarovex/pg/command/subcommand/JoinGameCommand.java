/*
 * Joins a player to a map or game named on the command line. isCorrectUsage accepts either a game
 * subname followed by a map of that game type, or a single map name, and MainCommand calls fire
 * only after that check passes. fire tries the plain map name first and falls back to the
 * game-type form. Joining is allowed only while the target is WAITING or STARTING, and a player
 * already on a map or in a game is left unchanged.
 */
package io.github.quarovex.pg.command.subcommand;

import io.github.quarovex.pg.Core;
import io.github.quarovex.pg.command.ICommand;
import io.github.quarovex.pg.game.Game;
import io.github.quarovex.pg.game.GamePlayer;
import io.github.quarovex.pg.game.GameType;
import io.github.quarovex.pg.game.games.ColourRush;
import io.github.quarovex.pg.maps.GameMap;
import io.github.quarovex.pg.maps.GameState;
import io.github.quarovex.pg.maps.Map;
import io.github.quarovex.pg.util.CountdownUtil;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JoinGameCommand implements ICommand {

	@Override
	public String getCmdName() {
		return "join";
	}

	@Override
	public String getPermission() {
		return "projectpg.maincommand.join";
	}

	@Override
	public String getCmdDescription() {
		return "Joins a game/map.";
	}

	@Override
	public String getSubCommand() {
		return "join";
	}

	@Override
	public String getUsage() {
		return "/projectpg join <Game> <Map name>";
	}

	@Override
	public HashMap<Boolean, String> isCorrectUsage(String[] args, CommandSender sender) {
		HashMap<Boolean, String> h = new HashMap<Boolean, String>();
		if (args.length > 1) {
			// When args[1] names a game type, args[2] must name a map of that type; otherwise
			// args[1] itself must name a map. E.g. "join <subname> <map>" takes this branch, while
			// "join <map>" takes the else branch.
			if (GameType.getBySubname(args[1]) != null) {
				GameType g = GameType.getBySubname(args[1]);
				if (g != null) {
					if (args.length > 2) {
						if (Core.instance.manager.getMapByName(g, args[2]) != null) {
							h.put(true, "");
						} else {
							h.put(false, ChatColor.RED + "There is no such map/game with that name!");
						}
					} else {
						h.put(false, ChatColor.RED + "Not enough arguments!");
					}
				} else {
					h.put(false, ChatColor.RED + "There is no such map/game with that name!");
				}
			} else {
				if (Core.instance.manager.getMapByName(args[1]) != null) {
					h.put(true, "");
				} else {
					h.put(false, ChatColor.RED + "There is no such map/game with that name!");
				}
			}
		} else {
			h.put(false, ChatColor.RED + "Invalid arguments!");
		}
		return h;
	}

	@Override
	public boolean isMainCommand() {
		return true;
	}

	@Override
	public boolean fire(String[] args, CommandSender sender) {
		Map m = null;
		try {
			// A NullPointerException from the lookup leaves m null, so control falls through to
			// the game-type branch.
			m = Core.instance.manager.getMapByName(args[1]);
		} catch (NullPointerException e) {}
		if (m != null) {
			if (m.getState() == GameState.STARTING || m.getState() == GameState.WAITING) {
				if (sender instanceof Player) {
					GamePlayer gm = GamePlayer.getPlayer((Player) sender);
					// Players already on a map are not added again. The map counts down in
					// STARTING, so only the first join starts its countdown.
					if (gm.getMap() == null) {
						m.addPlayer(gm);
						gm.setMap(m);
						new CountdownUtil(Core.instance, m, null, false).start();
					}
				}
			}
		} else {
			// Here args[1] is expected to be a game subname and args[2] a map of that type, as
			// isCorrectUsage checked.
			GameType g = GameType.getBySubname(args[1]);
			GameMap gm = Core.instance.manager.getMapByName(g, args[2]);
			if (gm != null) {
				if ((gm.getState() == GameState.STARTING || gm.getState() == GameState.WAITING)) {
					if (sender instanceof Player) {
						GamePlayer gp = GamePlayer.getPlayer((Player) sender);
						if (gp.getGame() == null) {
							Game game;
							// The first player to join a map creates its ColourRush game,
							// registers it with the manager and starts its countdown; later
							// players join the existing game without a new countdown.
							if (Core.instance.manager.getGameByMap(gm) != null) {
								game = Core.instance.manager.getGameByMap(gm);
							} else {
								game = new ColourRush(gm);
								Core.instance.manager.addGame(game);
								new CountdownUtil(Core.instance, null, game, true).start();
							}
							game.getPlayers().add(gp);
							gp.setGame(game);
						}
					}
				}

			}
		}
		return false;
	}

}

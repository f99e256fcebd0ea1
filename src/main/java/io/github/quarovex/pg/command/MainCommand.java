/*
 * Routes the projectpg command by its first argument, compared case-insensitively, after a
 * permission check. setup starts a game setup for a player, a ColourRush one when the second
 * argument is colourrush. join validates the arguments before joining. view and confirmsel pass
 * the full argument array to their subcommands.
 */
package io.github.quarovex.pg.command;

import io.github.quarovex.pg.command.subcommand.ConfirmSelectionCommand;
import io.github.quarovex.pg.command.subcommand.JoinGameCommand;
import io.github.quarovex.pg.command.subcommand.ViewInventory;
import io.github.quarovex.pg.game.GameSetup;
import io.github.quarovex.pg.game.setups.ColourRush;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
		if (commandSender.hasPermission("projectpg.maincommand")) {
			if (args.length > 0) {
				if (args[0].equalsIgnoreCase("setup")) {
					if (commandSender instanceof Player) {
						if (args.length > 1) {
							if (args[1].equalsIgnoreCase("colourrush")) {
								new ColourRush((Player) commandSender);
								return true;
							}
						}
						// Reached when setup has no second argument or one other than colourrush,
						// because the colourrush branch returns early.
						new GameSetup((Player) commandSender);
					}
				} else if (args[0].equalsIgnoreCase("join")) {
					if (args.length > 1) {
						JoinGameCommand join = new JoinGameCommand();
						// The result holds a single entry: key true when the arguments are usable,
						// or key false mapped to the error text to show.
						HashMap<Boolean, String> usage = join.isCorrectUsage(args, commandSender);
						if (usage.containsKey(true)) {
							join.fire(args, commandSender);
						} else {
							commandSender.sendMessage(usage.get(false));
						}
					}
				} else if (args[0].equalsIgnoreCase("view")) {
					new ViewInventory().fire(args, commandSender);
				} else if (args[0].equalsIgnoreCase("confirmsel")) {
					new ConfirmSelectionCommand().fire(args, commandSender);
				}
			}
		}
		return true;
	}

}

/*
 * Contract for a /projectpg subcommand: its name, permission, description, subcommand and usage
 * strings, a usage check on the arguments and sender, and fire to run it.
 */
package io.github.quarovex.pg.command;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

/**
 * A /projectpg subcommand. isCorrectUsage holds one entry: true with "", or false with the message
 * to show.
 */
public interface ICommand {

	String getCmdName();

	String getPermission();

	String getCmdDescription();

	String getSubCommand();

	String getUsage();

	HashMap<Boolean, String> isCorrectUsage(String[] args, CommandSender sender);

	boolean isMainCommand();

	boolean fire(String[] args, CommandSender sender);
}

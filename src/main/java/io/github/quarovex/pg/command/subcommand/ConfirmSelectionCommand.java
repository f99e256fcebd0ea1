/*
 * Takes the player's current WorldEdit selection and turns its minimum and maximum block corners
 * into a Cuboid in the same Bukkit world. It hands that Cuboid to the player's ColourRush setup
 * stored in Core.setups, which then moves to stage4. When the player has no setup, or a setup of
 * another kind, the selection is read but nothing is stored and no message is sent.
 */
package io.github.quarovex.pg.command.subcommand;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.regions.Region;

import io.github.quarovex.pg.Core;
import io.github.quarovex.pg.command.ICommand;
import io.github.quarovex.pg.game.setups.ColourRush;
import io.github.quarovex.pg.util.Cuboid;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ConfirmSelectionCommand implements ICommand {

	@Override
	public String getCmdName() {
		return "confirmsel";
	}

	@Override
	public String getPermission() {
		return "projectpg.command.colourrush.confirmsel";
	}

	@Override
	public String getCmdDescription() {
		return "Confirms a selection with WorldEdit for game setup.";
	}

	@Override
	public String getSubCommand() {
		return "confirmsel";
	}

	@Override
	public String getUsage() {
		return null;
	}

	/**
	 * MainCommand calls only fire for confirmsel, so this null result is not read there.
	 */
	@Override
	public HashMap<Boolean, String> isCorrectUsage(String[] args, CommandSender sender) {
		return null;
	}

	@Override
	public boolean isMainCommand() {
		return true;
	}

	@Override
	public boolean fire(String[] args, CommandSender sender) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			WorldEditPlugin worldEdit = (WorldEditPlugin) Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");
			LocalSession session = worldEdit.getSession(player);
			try {
				// An incomplete selection throws, and the catch below asks for a selection as the
				// else branch does.
				if (session.getSelection(session.getSelectionWorld()) != null) {
					Region r = session.getSelection(session.getSelectionWorld());
					String world = r.getWorld().getName();
					// Block coordinates are taken, so the corners are whole numbers; e.g. a
					// selection from (3, 60, -2) to (10, 64, 5) gives exactly those two points as
					// the Cuboid's corners.
					Location min = new Location(Bukkit.getWorld(world), r.getMinimumPoint().getBlockX(), r.getMinimumPoint().getBlockY(), r.getMinimumPoint().getBlockZ());
					Location max = new Location(Bukkit.getWorld(world), r.getMaximumPoint().getBlockX(), r.getMaximumPoint().getBlockY(), r.getMaximumPoint().getBlockZ());
					Cuboid selection = new Cuboid(min, max);
					// The instanceof check keeps the cast below from failing when the player is
					// running a different kind of setup.
					if (Core.instance.setups.containsKey(player) && Core.instance.setups.get(player) instanceof ColourRush) {
						ColourRush gs = (ColourRush) Core.instance.setups.get(player);
						gs.setSel(selection);
						player.sendMessage(ChatColor.GREEN + "Selection successfully saved!");
						gs.stage4();
					}
				} else {
					player.sendMessage(ChatColor.GREEN + "Make a selection!");
				}
			} catch (IncompleteRegionException e) {
				e.printStackTrace();
				player.sendMessage(ChatColor.GREEN + "Make a selection!");
			}
		}
		return false;
	}

}

/*
 * Lets a player look at the items held by a spawned AI NPC. Every active NPC whose AI name matches
 * the second argument case-insensitively has its 36 item slots copied into a new inventory titled
 * with the AI's name. That inventory is then opened for the sender.
 */
package io.github.quarovex.pg.command.subcommand;

import io.github.quarovex.pg.Core;
import io.github.quarovex.pg.command.ICommand;
import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPC;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ViewInventory implements ICommand {

	@Override
	public String getCmdName() {
		return "view";
	}

	@Override
	public String getPermission() {
		return "projectpg.maincommand.view";
	}

	@Override
	public String getCmdDescription() {
		return "View AI's inventory";
	}

	@Override
	public String getSubCommand() {
		return "view";
	}

	@Override
	public String getUsage() {
		return "/projectpg view <AI Name>";
	}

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
		if (args.length < 2) {
			sender.sendMessage(ChatColor.RED + "Not enough arguments!");
			return false;
		}
		for (NPC npc : Core.instance.actives) {
			if (npc.player.getAIName().equalsIgnoreCase(args[1])) {
				Inventory inventory = Bukkit.createInventory(null, 36, npc.player.getAIName() + "'s inventory");
				// Slots 0 to 35 map one-to-one onto the 36-slot inventory, and empty entries are
				// skipped so those slots stay empty.
				for (int slot = 0; slot < 36; slot++) {
					if (npc.items[slot] != null) {
						inventory.setItem(slot, npc.items[slot]);
					}
				}
				// A non-player sender gets no view and no message.
				if (sender instanceof Player) {
					((Player) sender).openInventory(inventory);
				}
			}
		}
		return false;
	}

}

/*
 * Spawns a fake player at the command sender's location. With an argument, every registered AI
 * whose name matches it case-insensitively gets an NPC wearing that AI's skin. That NPC is linked
 * to the AI and kept in the plugin's active list so other commands can find it. With no argument,
 * the sender's own profile is copied into an NPC that is not tracked.
 */
package io.github.quarovex.pg;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import io.github.quarovex.pg.cpu.IAIPlayer;
import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPC;

import java.util.UUID;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, org.bukkit.command.Command command, String label,
			String[] args) {
		// The NPC spawns where the sender stands, so only a player can run this.
		if (!(commandSender instanceof Player)) {
			return false;
		}
		if (args.length > 0) {
			for (IAIPlayer ai : Core.instance.ais) {
				if (args[0].equalsIgnoreCase(ai.getAIName())) {
					// A fresh random UUID gives each spawned NPC its own identity, so spawning the
					// same AI twice yields two separate entities.
					GameProfile profile = new GameProfile(UUID.randomUUID(), ai.getAIName());
					profile.getProperties().put("textures", new Property("textures", ai.getTexture(), ai.getSignature()));
					Player p = (Player) commandSender;
					NPC npc = (NPC) new NPC(profile, p.getLocation(), true, true).spawn(profile, p.getLocation(), true, true);
					npc.setPosition(p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ());
					npc.getWorld().addEntity(npc);
					npc.player = ai;
					Core.instance.actives.add(npc);
				}
			}
		} else {
			NPC npc = new NPC(((CraftPlayer) commandSender).getProfile(), ((Player) commandSender).getLocation(), false, true);
			Player p = (Player) commandSender;
			npc.setPosition(p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ());
			npc.addEntity();
			npc.getWorld().addEntity(npc);
		}
		return false;
	}

}

/*
 * Version-neutral view of a game NPC. It can spawn the NPC, place it, add it to its world, start
 * or end its walking turn, remove it, and add or drop its route goal.
 */
package io.github.quarovex.pg.nms;

import com.mojang.authlib.GameProfile;

import io.github.quarovex.pg.game.GamePlayer;

import org.bukkit.Location;

public interface INPC {
	INPC spawn(GameProfile profile, Location l, boolean computer, boolean ai);

	void setPosition(Location l);

	void addEntity();
	
	void setWalkingTurn(GamePlayer p, int amount, boolean walking, boolean finish);

	void die();

	void setPathfinder(GamePlayer p, int amount, boolean add, boolean finish);
}

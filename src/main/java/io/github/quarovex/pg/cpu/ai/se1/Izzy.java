/*
 * Defines a human character with name, skin data, a fixed birth date and melee fighting. Its
 * foods, relations, race and personality are null, and speed and attack are 0. Aaron's getCrush
 * returns it, each time as a new object, so an id set on one returned instance is lost on the next
 * call.
 */
package io.github.quarovex.pg.cpu.ai.se1;

import io.github.quarovex.pg.cpu.AIPersonality;
import io.github.quarovex.pg.cpu.AIType;
import io.github.quarovex.pg.cpu.IAIPlayer;

import java.util.Date;
import java.util.List;

import org.bukkit.Material;

public class Izzy implements IAIPlayer {
	/**
	 * Holds the value from setId; defaults to 0.
	 */
	private int id = 0;

	/**
	 * build places this string and the signature together in the textures property, so they change
	 * as one.
	 */
	@Override
	public String getTexture() {
		return "eyJ0aW1lc3RhbXAiOjE1NDI1NTY2NjcwNzMsInByb2ZpbGVJZCI6ImIwZDRiMjhiYzFkNzQ4ODlhZjBlODY2MWNlZTk2YWFiIiwicHJvZmlsZU5hbWUiOiJ4RmFpaUxlUiIsInNpZ25hdHVyZVJlcXVpcmVkIjp0cnVlLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZjAzYWM1M2I4YWFhODA0ZGY2MmZiY2VmYWM4NGNlYmI0NDU4YmJmMDhiMjk2NWYwM2JlYTNlOTg5MWE4Nzk4NyIsIm1ldGFkYXRhIjp7Im1vZGVsIjoic2xpbSJ9fX19";
	}

	@Override
	public String getSignature() {
		return "kHVJrFEFRL51peTpMuTbqTWrU1JjxAuiW7TCEQokUyLvsUZH7HkLM8eQCGN8J7f68ke66qLHLBPMnurpU1sd4cA+FY6uGPBfj4NdgpGLStzkhjlp0p3CP8uwqHW2PmMXwopny2NmDpZqs9QcSvHUkhIEUCqksP1SpIzmVprbwziHY+tIfn/EZ538KpZ4GxttP2Yqy/HXiClpWyzrY136pU0wMBCE10pdDGiN4BdVNtR0/vBfVrUHlfQert/881AKUzXGQLiX4shXWM9flWDThqtirOx0t+ktHegsg9QrkJOLOA5SKIOhO5zqRWvJuWK+Aa6/lQNMqljDvITM6y2ZPFixOXZbnp77HrAbOWz2DG3sr9BmA9gGiF3iFFezIGOfWg9tUhPCPLoXqqfnyHa0obYuvB0f986YqvqdxpyrBfZvQQCLUvHHockAj8XfJ2tD7TB0EY675oMIgJJOCEYU8s5OXE3FRON2fbOYeStmzhVKSf/E3o+S5cj1P7oR8y41kAUts/VAZERBGvomqExKMVEJTVXbIB9KpfL8FRhck2BaJ487tVxl0HmE7tfL/kvDWxhtX3X6npR0dJczmUmUUvCi0UNnvsRdGgheLVyJ3SPwO/DtWbQ24M141rLZp87Lm2c6PQN3jVJg9Bx9+jQYakhgaLJ8I+nqFjd6VHtGoZk=";
	}

	@Override
	public String getAIName() {
		return "Izzy";
	}

	@Override
	public AIType getType() {
		return AIType.HUMAN;
	}

	@Override
	public List<Material> favFoods() {
		return null;
	}

	@Override
	public int getSpeed() {
		return 0;
	}

	@Override
	public int getAttack() {
		return 0;
	}

	@Override
	public List<IAIPlayer> getFriends() {
		return null;
	}

	@Override
	public IAIPlayer getCrush() {
		return null;
	}

	@Override
	public List<IAIPlayer> getEnemies() {
		return null;
	}

	@Override
	public String getRace() {
		return null;
	}

	@Override
	public AIPersonality getPersonality() {
		return null;
	}

	@Override
	public List<Material> leastFavFoods() {
		return null;
	}

	/**
	 * Each call creates a new Date from a fixed millisecond count.
	 */
	@Override
	public Date getBirthdate() {
		return new Date(1120348800000L);
	}

	@Override
	public boolean melee() {
		return true;
	}

	/**
	 * Overwrites the stored id without checks; any int, including negatives or a value another
	 * character already uses, is accepted.
	 */
	@Override
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int getId() {
		return id;
	}
}

/*
 * Defines a human character with name, skin data, race, speed 4, attack 2, melee fighting and four
 * friends. Food lists, crush, enemies and personality come back null, so code that reads them must
 * check for null first. The friend list and birth date are rebuilt on every call, and the id lives
 * only in this instance.
 */
package io.github.quarovex.pg.cpu.ai.se1;

import io.github.quarovex.pg.cpu.AIPersonality;
import io.github.quarovex.pg.cpu.AIType;
import io.github.quarovex.pg.cpu.IAIPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.bukkit.Material;

public class Anna implements IAIPlayer {
	/**
	 * Set only through setId. Objects handed out by other characters' getFriends are new, so they
	 * start at 0 again.
	 */
	private int id = 0;

	/**
	 * build combines this string and getSignature's into one textures property; replace both
	 * together.
	 */
	@Override
	public String getTexture() {
		return "eyJ0aW1lc3RhbXAiOjE1MTM0NTY3MjE1MDQsInByb2ZpbGVJZCI6IjIzZDE4YjNhN2E1NjQyM2E4NDZmZGJlNGVjYjJmNzJmIiwicHJvZmlsZU5hbWUiOiJHZW1pbml4UGxheXMiLCJzaWduYXR1cmVSZXF1aXJlZCI6dHJ1ZSwidGV4dHVyZXMiOnsiU0tJTiI6eyJtZXRhZGF0YSI6eyJtb2RlbCI6InNsaW0ifSwidXJsIjoiaHR0cDovL3RleHR1cmVzLm1pbmVjcmFmdC5uZXQvdGV4dHVyZS9jMjI3NGQ3NDQyODQzOGEzYWUxYTE5Yjg1MmMzYTE1Y2EzMjdiNzg3MDJjMmIyNjg0MWJhMjhjZjI5NmU1In19fQ==";
	}

	@Override
	public String getSignature() {
		return "YPcXfV8p+ulpSfFdlX+7/dBJxJq+D5hwQXlquwsYB3tq7M7u8Kt3fuf2+fcHWyoPO1ai7UfkHZP7lOU3FdaVK5BW4eWTKodHaXZzyC14U4mquCk3VThZ0TPJrElywQcpj2rg6F/S3VdRojj8+xWVbiPCQ4TPIrKpcgLDVwX8Q7GD2nSTQO0iB7/uwtAZVRG4ekNP7TOeX+1YYl3E++7lc4QMG+ptMwHCZsV6ib+aM/Me2hhhggaWH4WFRlL8ZiTogU5AbWcATRjpd9K7S65qLwFKq1bauZPpNpZw42xcaA4YgnhyJ+k56ApFYstYA/Zqu1N2kL0d5qRdiCQJ/xTdTxNr62wpXo5KJP33bd465ORBGRhMHar7bOiMPmya+GxN1fKa6LjDkshRGYCFsm9lXNqDykKq1xdJ/cVjdQd9xUqHwotqt8zc6e4EpLVflSgSvjiD9HindM7aDK63OQHo9BxYOvCWPD7f70BRsMi3zbVbc5SbXzM6UbZBbEuQ6Y+A4AGoY40nH06Ho9vayscqmJxGkthwHhdCc/6zEDBoySJVOjnJnwLZPVwSllIKZvn/S8xYjAm/1MqY1FndqeQ0Ca2BEmCpt81vFMIiyHYR4H4HdWtOcA5weZo/f4N4FXGIvsUQ0uXlVWsGzlyk/Imavait1VWzi8r97PWT5fy1yIU=";
	}

	@Override
	public String getAIName() {
		return "Anna";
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
		return 4;
	}

	@Override
	public int getAttack() {
		return 2;
	}

	@Override
	public List<IAIPlayer> getFriends() {
		// Returns a fresh ArrayList of new instances each call. Aaron's getFriends lists a new
		// Anna in turn, but only when it is itself called, so construction never recurses.
		return new ArrayList<>(Arrays.asList(new Aaron(), new Axel(), new Violeta(), new Izzy()));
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
		return "Australian";
	}

	@Override
	public AIPersonality getPersonality() {
		return null;
	}

	@Override
	public List<Material> leastFavFoods() {
		return null;
	}

	@Override
	public Date getBirthdate() {
		return new Date(1106092800000L);
	}

	@Override
	public boolean melee() {
		return true;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int getId() {
		return id;
	}
}

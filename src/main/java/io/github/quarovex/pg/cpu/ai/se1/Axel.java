/*
 * Defines a character with name, skin data, a Scottish race, a fixed birth date and melee set to
 * false. Its type, foods, relations and personality are null, and speed and attack are 0, so
 * callers must guard those reads. It appears as an enemy in Aaron's list and as a friend in
 * Anna's, each time as a new object.
 */
package io.github.quarovex.pg.cpu.ai.se1;

import io.github.quarovex.pg.cpu.AIPersonality;
import io.github.quarovex.pg.cpu.AIType;
import io.github.quarovex.pg.cpu.IAIPlayer;

import java.util.Date;
import java.util.List;

import org.bukkit.Material;

public class Axel implements IAIPlayer {
	/**
	 * Stored per instance. The new Axel objects made by Aaron and Anna start at 0 and need their
	 * own setId.
	 */
	private int id = 0;

	/**
	 * Paired with getSignature inside the single textures property that build creates; the two
	 * must stay matched.
	 */
	@Override
	public String getTexture() {
		return "eyJ0aW1lc3RhbXAiOjE1MTIyMTc2MzkzMjIsInByb2ZpbGVJZCI6IjQzYTgzNzNkNjQyOTQ1MTBhOWFhYjMwZjViM2NlYmIzIiwicHJvZmlsZU5hbWUiOiJTa3VsbENsaWVudFNraW42Iiwic2lnbmF0dXJlUmVxdWlyZWQiOnRydWUsInRleHR1cmVzIjp7IlNLSU4iOnsidXJsIjoiaHR0cDovL3RleHR1cmVzLm1pbmVjcmFmdC5uZXQvdGV4dHVyZS8xOGUzMmE2NDhjYzUzZDJjMTlmZThmZjNlYzAzZWFjYjk1NWFhNjE1ZDI5ZmUyYjFiMzRlYmYwNjlhYWYifX19";
	}

	@Override
	public String getSignature() {
		return "mMx9extvwV8Yh1nUhUj5ZwKdCx89W+GrlHyVFsPqUEVVnN00dZpTONXklAOKUN/kM8dXlDNzqh6LQm3AuJDCaylVVOArdTYkgOB7u77r3hMLsSs9ObglVJlKnqHSKhsI2P+g3FlDdt8f7/COlR+mkgaZJpX0PMwu5MCnynCXxMXOA4HJ0dOJvHMPjsJLK4wSNuSyEo4uz6ohCEjE7kRENyeyaINI9oW+AiMkQxDDiJKkPepcQdSy+zYPMi0lyQKFP0a1IM8YR2eg1TlmWGJOevvsdUHAuf38MQEqKo3AG/g4nYsjw2B9jn/X+l7uBQkHRJ+tn/qTQUCr6rPFsepqr+n0j1fNQSUkosP+QGhtdPRz8pFyS8RG+e/LgDijc5TX7jtOlcTabDjCc9Ienr5ep2CuvaUP09IRFiacOGhZxSEzSsyWkD+CA1NRd9VoNj17rRzklUUffHK7ZRCf31aC0LKhy87Wm0NbiedDnuJ4c+WIN82pVVs930mgiNdu1ss9jKaP1nGycDA1kZNjiu5o2vDtLGGUj3vj6/WMrOKGu/57c4jlNVePW7peK0wbUQK+FbRrUOkcel/25oYbS2X8SDxiY6JGDqAijm6Fp+x/+R+ByUFGtl8DUgEYKNAlNFIJTPWOZEeiSluTJi+7V6gc/wcwXBPx6vw9JN4GaN3UvhI=";
	}

	@Override
	public String getAIName() {
		return "Axel";
	}

	@Override
	public AIType getType() {
		return null;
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
		return "Scottish";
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
	 * A new Date on each call from a fixed millisecond count, so mutation by a caller does not
	 * persist.
	 */
	@Override
	public Date getBirthdate() {
		return new Date(1083196800000L);
	}

	/**
	 * Returns false, unlike Aaron, Anna and Izzy.
	 */
	@Override
	public boolean melee() {
		return false;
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

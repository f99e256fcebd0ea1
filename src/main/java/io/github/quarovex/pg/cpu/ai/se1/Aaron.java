/*
 * Defines a fully populated human character: name, skin data, three favourite foods, speed 3,
 * attack 4, friends, crush, one enemy, a mischievous personality and melee fighting. Every list,
 * date and related character is built new on each call, so results share no state between calls.
 * An id set on a returned object is therefore not seen on the next call.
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

public class Aaron implements IAIPlayer {
	/**
	 * Starts at 0 and changes only through setId; it has package access, unlike the private id
	 * fields in Anna, Axel and Izzy.
	 */
	int id = 0;
	/**
	 * Returned as is. build stores it beside getSignature's string in one textures property, so
	 * the two strings have to be replaced as a pair.
	 */
	@Override
	public String getTexture() {
		return "eyJ0aW1lc3RhbXAiOjE1MjQ5MTg3MTk0MjQsInByb2ZpbGVJZCI6ImUzYjQ0NWM4NDdmNTQ4ZmI4YzhmYTNmMWY3ZWZiYThlIiwicHJvZmlsZU5hbWUiOiJNaW5pRGlnZ2VyVGVzdCIsInNpZ25hdHVyZVJlcXVpcmVkIjp0cnVlLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNDA1NzVkOTRlZjQ3ZTY1NmYzNDQ4NWU5ZjNmYTZiMDgxNWJlY2JmYjQzNDA3NGI3OGFmYzk2NmRkODc2In19fQ==";
	}

	@Override
	public String getSignature() {
		return "UsnQyaU+K6qgbS0reI5eqxt7STfkf+4Z7sUrhU/QM8ZU+dmjTtahxYQzQpf5F72EmNaCiQXJHPJZQ1mcK/5aYXANb0VVMPlYfJ0P3W8BBIJl4PF9qrDTu2OkJ+E2MQ1p9YWzwSDO5dcp8+7EYUgPRafv4C6m7mOBLlDSAokCYCiEQp58so3HvQ8ErGFk7AGeePXQPWLfZkD97jrs/pVSk/MBJOQloMENDfm8vMa8MFIcDquESOO3zLQpp5/oEEWSyEVVUGSkfafImHt5OhmuYgMmyi9Whur9gM3Qj1+K7QTOTy5/cprYf/vdcSg7WdntVh9lO3fLs68urdXzTXUXJgi2sVDme5Q/iMox9LE3VP/tGYLW/PaV0UtCFOUqH34B1RUdHk8ws5l4m4Nl9eqGkBhCmC9cHWnYwXD1jCAQ9r6qpsMiNduBpoleQRvK8NvO9BMyr93g/IBMtVRQ/9RoH6FGLjN5Affe+yL2UCn79CpMHlQLgzxNjRwNg3RREZg25j9otWF8MzzV343eame9ISUsBbJbfFyG6ev3YVnV9YnkqxYoXm2RcFKRvptwZS4bKxL1rH+nYew6hrBcdRrQzPZjzp4LWDHwA1Jc7V1E4fENxJT1ODTfe5FZBwzmfde4xKaz2B4H+CGSmFaHCPw9dzsGHcMF4HlCFtyveCr5MqQ=";
	}

	@Override
	public String getAIName() {
		return "Aaron";
	}

	@Override
	public AIType getType() {
		return AIType.HUMAN;
	}

	@Override
	public List<Material> favFoods() {
		return new ArrayList<>(Arrays.asList(Material.PORKCHOP, Material.COOKED_BEEF, Material.BAKED_POTATO));
	}

	@Override
	public int getSpeed() {
		return 3;
	}

	@Override
	public int getAttack() {
		return 4;
	}

	@Override
	public List<IAIPlayer> getFriends() {
		// Creates new Anna, Luc and Milo objects each time. Anna's own getFriends makes a new
		// Aaron only when it is called, so the mutual friendship causes no construction loop.
		return new ArrayList<>(Arrays.asList(new Anna(), new Luc(), new Milo()));
	}

	@Override
	public IAIPlayer getCrush() {
		return new Izzy();
	}

	@Override
	public List<IAIPlayer> getEnemies() {
		return new ArrayList<>(Arrays.asList(new Axel()));
	}

	@Override
	public String getRace() {
		return "Canadian";
	}

	@Override
	public AIPersonality getPersonality() {
		return AIPersonality.MISCHIEVOUS;
	}

	@Override
	public List<Material> leastFavFoods() {
		return new ArrayList<>(Arrays.asList(Material.COD, Material.ROTTEN_FLESH, Material.BEEF, Material.CHICKEN,
				Material.RABBIT, Material.RABBIT_STEW, Material.MUSHROOM_STEW, Material.POISONOUS_POTATO));
	}

	@Override
	public Date getBirthdate() {
		// Fixed millisecond count since the epoch; a new Date per call keeps a caller's changes
		// from altering later results.
		return new Date(956793600000L);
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

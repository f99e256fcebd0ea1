/*
 * Describes a computer-controlled character as a bundle of fixed traits read through getters, plus
 * a build method that turns those traits into a spawned NPC. build reads getAIName, getTexture and
 * getSignature, so those three decide the NPC's name and skin. Friends, crush and enemies are
 * other IAIPlayer instances. setId and getId carry a per-instance number.
 */
package io.github.quarovex.pg.cpu;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import io.github.quarovex.pg.nms.INPC;
import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPC;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;

public interface IAIPlayer {

    public String getTexture();

    public String getSignature();

    public String getAIName();

    public AIType getType();

    public List<Material> favFoods();

    public int getSpeed(); // How quickly the player will move

    public int getAttack(); // How well the player will attack and how much damage it will deal

    public List<IAIPlayer> getFriends();

    public IAIPlayer getCrush();

    public List<IAIPlayer> getEnemies();

    public String getRace();

    public AIPersonality getPersonality();

    public List<Material> leastFavFoods();

    public Date getBirthdate();

    public boolean melee();

    /**
     * Each call makes a GameProfile with a random UUID, so two builds of one character give
     * distinct profiles. The texture and signature are stored together under the textures key, and
     * then the v1_13_R2 NPC is created at the location with the given ai flag.
     */
    public default INPC build(Location l, boolean ai) {
        GameProfile profile = new GameProfile(UUID.randomUUID(), getAIName());
        profile.getProperties().put("textures", new Property("textures", getTexture(), getSignature()));
        return new NPC(profile, l, true, ai);
    }

    void setId(int id);

    int getId();

}

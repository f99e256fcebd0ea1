/*
 * Kim fills in the IAIPlayer interface with constant results: each getter shown returns null, 0 or
 * false, and setId keeps nothing. Textures, names, food lists, friends, enemies and birthdate all
 * come back null, while speed, attack and id read 0.
 */
package io.github.quarovex.pg.cpu.ai.specials;

import io.github.quarovex.pg.cpu.AIPersonality;
import io.github.quarovex.pg.cpu.AIType;
import io.github.quarovex.pg.cpu.IAIPlayer;

import java.util.Date;
import java.util.List;

import org.bukkit.Material;

public class Kim implements IAIPlayer {
    @Override
    public String getTexture() {
        return null;
    }

    @Override
    public String getSignature() {
        return null;
    }

    @Override
    public String getAIName() {
        return null;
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

    @Override
    public Date getBirthdate() {
        return null;
    }

    @Override
    public boolean melee() {
        return false;
    }

    /**
     * Nothing is stored here, so an id handed over by GamePlayer.addComputer is lost, and getId
     * keeps reporting 0.
     */
    @Override
    public void setId(int id) {

    }

    /**
     * Because the id never changes from 0, two Kim instances cannot be told apart by id, only by
     * object identity in the AI cache.
     */
    @Override
    public int getId() {
        return 0;
    }
}

/*
 * Defines another fixed character for the IAIPlayer interface, returning hard-coded values from
 * every method. Personality is CHEERY, race is a fixed string, speed and attack are 0, and melee
 * is false. The texture and signature are base64 constants, and the id stored by setId is the only
 * state the object holds.
 */
package io.github.quarovex.pg.cpu.ai.se1;

import io.github.quarovex.pg.cpu.AIPersonality;
import io.github.quarovex.pg.cpu.AIType;
import io.github.quarovex.pg.cpu.IAIPlayer;

import java.util.Date;
import java.util.List;

import org.bukkit.Material;

public class Violeta implements IAIPlayer {

    /**
     * Holds whatever setId last stored; before that it is 0.
     */
    private int id = 0;

    @Override
    public String getTexture() {
        // Four literal pieces form one compile-time constant, so moving the line breaks is
        // harmless as long as no characters change.
        return "eyJ0aW1lc3RhbXAiOjE1MTczMzQyMTA0NzIsInByb2ZpbGVJZCI6IjQzYTgzNzNkNjQyOTQ1MTBhOWFhYjMwZjViM2Nl" +
                "YmIzIiwicHJvZmlsZU5hbWUiOiJTa3VsbENsaWVudFNraW42Iiwic2lnbmF0dXJlUmVxdWlyZWQiOnRydWUsInRleHR1cmVzIjp7" +
                "IlNLSU4iOnsidXJsIjoiaHR0cDovL3RleHR1cmVzLm1pbmVjcmFmdC5uZXQvdGV4dHVyZS85OWIyMjA3ZWJkNjEyNjUxYTEyOWQ" +
                "wMzg4NzNkMTJmODUwOTFiODg3YzM3MzQxYTE1ZjllMmQ3YTdlMTlkMCIsIm1ldGFkYXRhIjp7Im1vZGVsIjoic2xpbSJ9fX19";
    }

    @Override
    public String getSignature() {
        return "WLYlMg2iwakPqGVQg5pLi2TRHrYU0rWg16EkuM5G5M0B5Qq7g4BDb3bj6Arm" +
                "6qfjS4YYiVgBA6vB19BloAG3PnipsA07yCBEoPWo0kLZNoXYb6FNFVwHTNuuTcrnFQIibv40r0Spt6F4cP" +
                "WAnV8VWvUo1q+gBVHxMbgV6w/7JiDWv3au97y1EYnBTHUmrle1fmguHj2km8Xn5eTlqRhdxq4XjclgpMI" +
                "HIpXc++MISyWb90AZQ6fOl1Md1bL5Qq3+CnBloNnXJy1Cp84GI58CuXX+oWULbxw0iWXT1f0cRV/wjMVsHV" +
                "tr2hgNYYi668Rjqbobmke5Q14OZzjWZkNKgl6cfgSxmMA7up2t9yFvA7DgloVGr2HdhbX/Q4/7FcHMfJjK7" +
                "Kf8ioyR8B1CxXR4taPoKkGgDratNqDIlVJLGjc/BYzhdSy6XaX1sc5k7KoRuOBOvTh2Viro7VHxqPwCYy0l" +
                "7yy9RsmKQRODjXj0uM9rV3i1PBbKxCwRMtrYBO4i5VSreQDd+nHEmCVupnn/Xo7/x/Ku3T2a3mTglqpfn8zB/" +
                "81A9LEFDTLuSFiSDVID2ZvsV2L828mqCCPNRqfUMnLVI+kHDLzSUd7SykwG7TSDJcfITpENb/1koVCCsFHhNT" +
                "2DgXl8T7gQQxy1GqfrPeqdBtghf1SP26HjWP46o54=";
    }

    @Override
    public String getAIName() {
        return "Violeta";
    }

    @Override
    public AIType getType() {
        // No type is given, so callers receive null and any comparison or switch on this value
        // must allow for null.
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
        return "Mexican";
    }

    @Override
    public AIPersonality getPersonality() {
        return AIPersonality.CHEERY;
    }

    @Override
    public List<Material> leastFavFoods() {
        return null;
    }

    @Override
    public Date getBirthdate() {
        // Each call builds a new Date from 1008028800000 milliseconds after the Unix epoch, so
        // mutating the result never affects the next call.
        return new Date(1008028800000L);
    }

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

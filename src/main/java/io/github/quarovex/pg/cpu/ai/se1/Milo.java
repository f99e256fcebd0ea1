/*
 * Gives a constant profile for a ROBOT-type character with a STERN personality and an Unknown
 * race, exposed through IAIPlayer. Its texture and signature are fixed base64 strings returned
 * unchanged, its speed and attack are 0, and melee is false. The food and relationship getters
 * return null, so callers must handle null lists. Only the id field changes, through setId, and
 * getId reads it back.
 */
package io.github.quarovex.pg.cpu.ai.se1;

import io.github.quarovex.pg.cpu.AIPersonality;
import io.github.quarovex.pg.cpu.AIType;
import io.github.quarovex.pg.cpu.IAIPlayer;

import java.util.Date;
import java.util.List;

import org.bukkit.Material;

public class Milo implements IAIPlayer {

    /**
     * This default of 0 is what getId reports before any setId call.
     */
    private int id = 0;

    @Override
    public String getTexture() {
        // Spread over several literals that are joined at compile time; the trailing == piece is
        // part of the same value and must stay attached.
        return "eyJ0aW1lc3RhbXAiOjE1MjY2NzE4ODI2NTYsInByb2ZpbGVJZCI6IjQyNWU4OTQ1NjkwNjQ1ZGJhNmIxY2QwNDg1M" +
                "DFlOTEwIiwicHJvZmlsZU5hbWUiOiJCYXNoZXIzNzIiLCJzaWduYXR1cmVSZXF1aXJlZCI6dHJ1ZSwidGV4dHVyZXMiOnsiU" +
                "0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlL2EzMzU4NmU5MTM2MzlhMTRiMDdiMjE" +
                "xMjFkMjE0NGIyMDQ2YTI3YWYwM2E2YWI3OGRhZmZiN2M2Mzc0ZjMxMDgiLCJtZXRhZGF0YSI6eyJtb2RlbCI6InNsaW0ifX19fQ" +
                "==";
    }

    @Override
    public String getSignature() {
        // Returned verbatim as one compile-time constant; nothing here checks it against the
        // texture.
        return "EMqeCj4MUjV21n+Ad5UYW8FchomWnff2SbgvfhKZyMkq6Y12CHvTHVEbQFTCwivGFuP8yxAvckOESx" +
                "oBD7BPwTVKTslwEMWUSmB2EwlQOIcrugK2VF+lhwVoM8g6bB+vr5jeibv4XcSRP8X4gGIYlXOHp8mcXOSS+rlnc" +
                "eiIz8JcJOlvefuNx6sl2K2oQv1t2e4JazIIUEkGW4PaFSk1YSp6rZk+VUoYmKWoIXo2dsrEDXQkOYXJV5v82W5N" +
                "WC08glzWBZJSvg2F+ds16lpGUdZU3xQxpwyucsgf6raPDV7U64lc45bECqzj5FJvZ2otZ17g7MBRfnTie3t+UEw" +
                "hCgb5aIUbEwfS077ZekTn6or/pevl83CK6pKWuFMAzGYaxawOJGLRVcepRfrCQ2CJuyasr2o6h2cje3jXoWTtoO" +
                "5flB8tR8NfBl+hL92ZPHjc1lhQw+Ifb73WO5CkbfyfZtiHeutVRaN51OttFeLRKfFiqz7RN/xMuBsVoFZ+9oJvX" +
                "Jggz2eq9tZfV7kYOFLQhHEA13YolR3AtYMnNIFrPQXleJTZS9nOsMOCPfWADOBORpFYxi/tqWMxugKzjoXxJ/9" +
                "VVWrARBsl5pLFhxusx/0Mq/Jm883oZhlqQDeSKHQWBnyB4e5bJfmtgn5/t7E7kOEibJ2LrPUlc8raKPebdzU=";
    }

    @Override
    public String getAIName() {
        return "Milo";
    }

    @Override
    public AIType getType() {
        return AIType.ROBOT;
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
        return "Unknown";
    }

    @Override
    public AIPersonality getPersonality() {
        return AIPersonality.STERN;
    }

    @Override
    public List<Material> leastFavFoods() {
        return null;
    }

    @Override
    public Date getBirthdate() {
        // A new Date is allocated on each call from a fixed epoch-millisecond count, so callers
        // get independent objects; the long literal 959817600000L cannot fit in an int.
        return new Date(959817600000L);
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

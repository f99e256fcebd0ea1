/*
 * Supplies one fixed character profile through IAIPlayer: each getter returns a constant, so every
 * instance reports the same base64 texture and signature, name, HUMAN type, race and birth
 * instant. Speed and attack are 0, and the food, relationship and personality getters return null.
 * The id is the only mutable state, written by setId and read by getId.
 */
package io.github.quarovex.pg.cpu.ai.se1;

import io.github.quarovex.pg.cpu.AIPersonality;
import io.github.quarovex.pg.cpu.AIType;
import io.github.quarovex.pg.cpu.IAIPlayer;

import java.util.Date;
import java.util.List;

import org.bukkit.Material;

public class Luc implements IAIPlayer {

    /**
     * Stays 0 until setId runs; being an instance field, each object keeps its own id.
     */
    private int id = 0;

    @Override
    public String getTexture() {
        // The literals are joined at compile time into one constant, so the split points mean
        // nothing; edits must keep the full text intact.
        return "eyJ0aW1lc3RhbXAiOjE1MTI0MTQ0ODUwODAsInByb2ZpbGVJZCI6ImNhYjI4ODVkMTUxNjQ1OTNhZmI2MDkwODJlOTE2NmU" +
        "3IiwicHJvZmlsZU5hbWUiOiJGYW5jeV9MdWR3aWciLCJzaWduYXR1cmVSZXF1aXJlZCI6dHJ1ZSwidGV4dHVyZXMiOnsiU0tJTiI6e" +
        "yJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlL2I3OTY3ZjFiYWEzNjlkODkxZmI4MzIzOWY3ZjM1ZWY1MWY" +
        "xNTIyYzU3NmM2Y2NmY2E5YTY4NDZhMjhlMTNmZDgifX19";
    }

    @Override
    public String getSignature() {
        return "oitmrE+JiPRhZwqOSW1c0CHtdpcymQ5ydabYWqHt0wuMb96+9cJOOAAR95IZqDme5gOtrPOMGh5N2iRwvWt0+" +
        "0kAd4kz/X4tStPo8KukvWAO0guNFHgwhxDiBzd1+atEyt0pKwPWedMjyeu/KC0NlTaSFOMC/J6Sdqz5kWg1WhMz3j36T4RxLy17E2/b" +
        "FpqKHulkz1SjUKRqc3AH1ORtxudQ5lWYvr1MSXE4/yBr4w4MpMxp4YoIt371n4XJFT1E/ziYyRZUsGc7cRHhpo4eo86Tb7GAAUbSipw" +
        "Q+jWdnSIxBQyPT7uwnLstHoHgnAwQ9JjArGoCE3bUT" +
        "2+AklEAHVIaufnHIuqfO+H3vScL0h5UkjSRkfldVmeD0uQ8A8HfQXJHdUDVyAR1nt2jMLMj2pktVsGSLS5k" +
        "2DttW31Jlc8EOp6d+ayyhfM6Df4pKmnbuFQ2VgXPH2ZBe17sqsW1Ola5LR96ePSfJGd10R0fuyb7OXAY+PWY" +
        "SYRQXkxIwWRZigWYYHs/lKgGkd29v4gDfdbXMvuxszQ1ydvO4aluqA5zf+TrQQ/jXaBolVXBcdxByqG5gqA" +
        "uzFlzaFZFpbZEh+ZEWfYJMt5Y1HFa69Q5lV5SRchXvvcS8Yf2SUqTiqrxWTCbJOLwOg+iUjy1YFTJ1UFcY0" +
        "WGNHsQjCyeyw05OIs=";
    }

    @Override
    public String getAIName() {
        return "Luc";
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
        return "French";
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
        // Creates a fresh Date on each call, so a caller that mutates it cannot change later
        // results; the L suffix is needed because 917395200000 exceeds the int limit of
        // 2147483647.
        return new Date(917395200000L);
    }

    @Override
    public boolean melee() {
        return false;
    }

    @Override
    public void setId(int id) {
        // Stores any int, negative or repeated, without checks.
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }
}

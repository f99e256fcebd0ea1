// Stand-in for the 1.13.2 server internals: a world's saved data (its name).
package net.minecraft.server.v1_13_R2;

public class WorldData {
    private final String name;

    public WorldData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

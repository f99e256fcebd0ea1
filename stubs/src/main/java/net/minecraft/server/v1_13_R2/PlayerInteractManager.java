// Stand-in for the 1.13.2 server internals: a player's block interaction state.
package net.minecraft.server.v1_13_R2;

public class PlayerInteractManager {
    public World world;

    public PlayerInteractManager(World world) {
        this.world = world;
    }
}

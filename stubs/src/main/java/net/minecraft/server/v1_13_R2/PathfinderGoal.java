// Stand-in for the 1.13.2 server internals: an AI goal.
package net.minecraft.server.v1_13_R2;

public abstract class PathfinderGoal {
    private int mutexBits;

    /** May the goal start. */
    public abstract boolean a();

    /** May the goal go on. */
    public boolean b() {
        return a();
    }

    /** Start. */
    public void c() {
    }

    /** Stop. */
    public void d() {
    }

    /** One tick while running. */
    public void e() {
    }

    /** Sets the mutex bits: goals sharing a bit do not run together. */
    public void a(int mutexBits) {
        this.mutexBits = mutexBits;
    }

    public int h() {
        return mutexBits;
    }
}

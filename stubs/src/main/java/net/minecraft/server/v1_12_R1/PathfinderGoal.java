// Stand-in (compile only) for the 1.12 (v1_12_R1) server internals.
package net.minecraft.server.v1_12_R1;

public abstract class PathfinderGoal {
    public abstract boolean a();
    public boolean b() { return a(); }
    public void c() {}
    public void d() {}
    public void e() {}
    public void a(int i) {}
}

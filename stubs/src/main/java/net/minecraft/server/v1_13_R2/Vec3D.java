// Stand-in for the 1.13.2 server internals: a vector.
package net.minecraft.server.v1_13_R2;

public class Vec3D {
    public final double x;
    public final double y;
    public final double z;

    public Vec3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** This minus the point. */
    public Vec3D a(double px, double py, double pz) {
        return new Vec3D(x - px, y - py, z - pz);
    }

    /** This minus that. */
    public Vec3D d(Vec3D o) {
        return a(o.x, o.y, o.z);
    }
}

// Stand-in for the 1.13.2 server internals: the type of a data value.
package net.minecraft.server.v1_13_R2;

public class DataWatcherSerializer<T> {
    /** A key of this type at that index. */
    public DataWatcherObject<T> a(int id) {
        return new DataWatcherObject<>(id, this);
    }
}

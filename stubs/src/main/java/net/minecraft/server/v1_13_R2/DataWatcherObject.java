// Stand-in for the 1.13.2 server internals: the key of a data value.
package net.minecraft.server.v1_13_R2;

public class DataWatcherObject<T> {
    private final int id;
    private final DataWatcherSerializer<T> serializer;

    public DataWatcherObject(int id, DataWatcherSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    /** The index. */
    public int a() {
        return id;
    }
}

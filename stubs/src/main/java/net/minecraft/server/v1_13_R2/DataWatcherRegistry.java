// Stand-in for the 1.13.2 server internals: the data value types.
package net.minecraft.server.v1_13_R2;

public final class DataWatcherRegistry {
    public static final DataWatcherSerializer<Byte> a = new DataWatcherSerializer<>();
    public static final DataWatcherSerializer<Integer> b = new DataWatcherSerializer<>();

    private DataWatcherRegistry() {
    }
}

// Stand-in for the 1.13.2 server internals: an entity's synced data values.
package net.minecraft.server.v1_13_R2;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<>();

    public <T> void register(DataWatcherObject<T> key, T value) {
        // Overwrites the value on a repeated index, where the server's watcher throws.
        values.put(key.a(), value);
    }

    public <T> void set(DataWatcherObject<T> key, T value) {
        values.put(key.a(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataWatcherObject<T> key) {
        return (T) values.get(key.a());
    }
}

// Stand-in for the 1.13.2 server internals: a map with int keys.
package net.minecraft.server.v1_13_R2;

import java.util.HashMap;
import java.util.Map;

public class IntHashMap<V> {
    private final Map<Integer, V> map = new HashMap<>();

    public V get(int key) {
        return map.get(key);
    }

    /** Puts a value. */
    public void a(int key, V value) {
        map.put(key, value);
    }

    /** Clears the map. */
    public void c() {
        map.clear();
    }
}

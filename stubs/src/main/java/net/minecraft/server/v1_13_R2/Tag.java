// Stand-in for the 1.13.2 server internals: a named set of things.
package net.minecraft.server.v1_13_R2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Tag<T> {
    private final Set<T> values;

    @SafeVarargs
    public Tag(T... values) {
        this.values = new HashSet<>(Arrays.asList(values));
    }

    public boolean isTagged(T value) {
        return values.contains(value);
    }
}

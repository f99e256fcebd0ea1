// Stand-in for the 1.13.2 server internals: an NBT compound tag.
package net.minecraft.server.v1_13_R2;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> map = new HashMap<>();

    public void setBoolean(String key, boolean value) {
        map.put(key, value ? (byte) 1 : (byte) 0);
    }

    public boolean getBoolean(String key) {
        return Byte.valueOf((byte) 1).equals(map.get(key));
    }

    @Override
    public NBTTagCompound clone() {
        NBTTagCompound copy = new NBTTagCompound();
        copy.map.putAll(map);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}

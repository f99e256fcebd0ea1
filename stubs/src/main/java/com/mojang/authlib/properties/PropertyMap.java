// Stand-in for Mojang authlib: a profile's properties, several per name.
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PropertyMap {
    private final Map<String, List<Property>> map = new LinkedHashMap<>();

    public boolean put(String key, Property value) {
        return map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }
}

// Stand-in for the Bukkit API: what a plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private String name;
    private String main;
    private String version;
    private List<String> depend = new ArrayList<>();
    private List<String> softDepend = new ArrayList<>();
    private Map<String, Map<String, Object>> commands = new LinkedHashMap<>();
    private final Map<String, String> permissionDefaults = new LinkedHashMap<>();

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        name = pluginName;
        version = pluginVersion;
        main = mainClass;
    }

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> map = (Map<String, Object>) new Yaml().load(stream);
        // Bukkit rejects a bad plugin.yml with InvalidDescriptionException, not
        // IllegalArgumentException.
        if (map == null || map.get("name") == null || map.get("main") == null) {
            throw new IllegalArgumentException("plugin.yml needs a name and a main class");
        }
        // Bukkit also checks the name's characters and turns its spaces into underscores, but this
        // keeps the name as written.
        name = map.get("name").toString();
        main = map.get("main").toString();
        // A missing version becomes the text "null" here, where Bukkit refuses the file.
        version = String.valueOf(map.get("version"));
        depend = names(map.get("depend"));
        softDepend = names(map.get("softdepend"));
        if (map.get("commands") instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) map.get("commands")).entrySet()) {
                commands.put(e.getKey(), e.getValue() instanceof Map ? (Map<String, Object>) e.getValue()
                        : new LinkedHashMap<String, Object>());
            }
        }
        if (map.get("permissions") instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) map.get("permissions")).entrySet()) {
                Object def = e.getValue() instanceof Map ? ((Map<String, Object>) e.getValue()).get("default") : null;
                permissionDefaults.put(e.getKey(), def == null ? "op" : def.toString().toLowerCase());
            }
        }
    }

    private static List<String> names(Object o) {
        List<String> list = new ArrayList<>();
        if (o instanceof List) {
            for (Object n : (List<?>) o) {
                list.add(n.toString());
            }
        } else if (o != null) {
            list.add(o.toString());
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public String getFullName() {
        return name + " v" + version;
    }

    public List<String> getDepend() {
        return depend;
    }

    public List<String> getSoftDepend() {
        return softDepend;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }

    /** Each declared permission and its default: true, false, op or not op. */
    public Map<String, String> getPermissionDefaults() {
        return Collections.unmodifiableMap(permissionDefaults);
    }
}

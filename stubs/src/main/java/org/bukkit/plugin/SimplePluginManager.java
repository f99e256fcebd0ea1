// Stand-in for the Bukkit API: the server's plugins, their permission defaults and their event handlers.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Handlers are kept here, per server, rather than in static handler lists.
 */
public final class SimplePluginManager implements PluginManager {
    private final Server server;
    private final JavaPluginLoader loader;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, String> defaultPerms = new HashMap<>();
    private final List<Registration> listeners = new CopyOnWriteArrayList<>();

    public SimplePluginManager(Server server, JavaPluginLoader loader) {
        this.server = server;
        this.loader = loader;
    }

    public Plugin loadPlugin(File file) throws Exception {
        Plugin plugin = loader.loadPlugin(file);
        addPlugin(plugin);
        plugin.onLoad();
        return plugin;
    }

    public void addPlugin(Plugin plugin) {
        if (plugins.containsKey(plugin.getName())) {
            throw new IllegalStateException("Ambiguous plugin name " + plugin.getName());
        }
        plugins.put(plugin.getName(), plugin);
        for (Map.Entry<String, String> e : plugin.getDescription().getPermissionDefaults().entrySet()) {
            defaultPerms.put(e.getKey().toLowerCase(), e.getValue());
        }
    }

    /** Enables every plugin after those it depends on; one missing a hard dependency stays disabled. */
    public void enablePlugins() {
        List<Plugin> left = new ArrayList<>(plugins.values());
        boolean progress = true;
        while (!left.isEmpty() && progress) {
            progress = false;
            for (Iterator<Plugin> it = left.iterator(); it.hasNext();) {
                Plugin p = it.next();
                String missing = null;
                boolean ready = true;
                for (String d : p.getDescription().getDepend()) {
                    missing = plugins.containsKey(d) ? missing : d;
                    ready &= !left.contains(plugins.get(d));
                }
                for (String d : p.getDescription().getSoftDepend()) {
                    ready &= !plugins.containsKey(d) || !left.contains(plugins.get(d));
                }
                if (missing != null) {
                    server.getLogger().severe("Could not load '" + p.getName() + "': Unknown dependency " + missing);
                } else if (ready) {
                    enablePlugin(p);
                } else {
                    continue;
                }
                it.remove();
                progress = true;
            }
        }
        for (Plugin p : left) {
            enablePlugin(p);
        }
    }

    public void enablePlugin(Plugin plugin) {
        loader.enablePlugin(plugin);
    }

    public void disablePlugin(Plugin plugin) {
        loader.disablePlugin(plugin);
        server.getScheduler().cancelTasks(plugin);
        listeners.removeIf(r -> r.plugin == plugin);
    }

    public void disablePlugins() {
        List<Plugin> all = new ArrayList<>(plugins.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            disablePlugin(all.get(i));
        }
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    /** An op has every permission; anyone else only those whose plugin.yml default is true or not op. */
    public boolean hasPermission(String permission, boolean op) {
        String d = defaultPerms.get(permission.toLowerCase());
        return op || "true".equals(d) || "not op".equals(d) || "notop".equals(d) || "!op".equals(d) || "not_op".equals(d);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
        }
        for (Method m : listener.getClass().getMethods()) {
            EventHandler h = m.getAnnotation(EventHandler.class);
            if (h != null && !m.isBridge() && !m.isSynthetic() && m.getParameterCount() == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                listeners.add(new Registration(listener, m, h, plugin));
            }
        }
    }

    /** Runs the handlers for this event from LOWEST to MONITOR, in the order they were registered. */
    @Override
    public void callEvent(Event event) {
        List<Registration> regs = new ArrayList<>();
        for (Registration r : listeners) {
            if (r.method.getParameterTypes()[0].isInstance(event)) {
                regs.add(r);
            }
        }
        regs.sort(Comparator.comparing(r -> r.handler.priority()));
        for (Registration r : regs) {
            if (!r.plugin.isEnabled() || r.handler.ignoreCancelled() && event instanceof Cancellable
                    && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                r.method.invoke(r.listener, event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
                        + r.plugin.getDescription().getFullName(), e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }

    private static final class Registration {
        final Listener listener;
        final Method method;
        final EventHandler handler;
        final Plugin plugin;

        Registration(Listener listener, Method method, EventHandler handler, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.handler = handler;
            this.plugin = plugin;
        }
    }
}

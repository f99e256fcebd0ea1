/*
 * Two reflection helpers that wrap lookup failures, with their cause, in an unchecked
 * IllegalStateException.
 */
package io.github.quarovex.pg.util;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;

public class ReflectionUtil {

    /**
     * The server-internals class of that name for the running server, whose version is the fourth
     * part of the server's package name (org.bukkit.craftbukkit.v1_13_R2 gives v1_13_R2).
     */
    public static Class<?> getNmsClass(String name) {
        // Worked out again on every call.
        String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        try {
            return Class.forName("net.minecraft.server." + version + "." + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getPrivateField(String name, Class<?> clazz, Object object) {
        try {
            // getDeclaredField finds only fields declared on clazz itself, not inherited ones, so
            // clazz must be the declaring class. For a static field, object may be null.
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

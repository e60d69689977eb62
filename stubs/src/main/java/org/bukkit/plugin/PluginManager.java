// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

public class PluginManager {
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
    private final Map<String, Permission> permissions = new HashMap<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    /** Hands the event to each registered @EventHandler method that takes its type; a handler's exception is printed. */
    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners.keySet())) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        e.getCause().printStackTrace();
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    /** Calls onDisable and drops the plug-in's listeners. */
    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
        listeners.values().removeIf(plugin::equals);
    }

    public void addPermission(Permission permission) {
        // A name that is already added is silently replaced here, unlike Bukkit, which throws
        // IllegalArgumentException; Bukkit also lowercases permission names, which this stub keeps
        // as given.
        permissions.put(permission.getName(), permission);
    }

    public void removePermission(Permission permission) {
        permissions.remove(permission.getName());
    }

    public Permission getPermission(String name) {
        return permissions.get(name);
    }
}

// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.event;

public interface Listener {
}

// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.event.block;

/**
 * Bukkit also has left-click and air actions.
 */
public enum Action {
    RIGHT_CLICK_BLOCK
}

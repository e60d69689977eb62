// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, PIG, FALLING_BLOCK, PRIMED_TNT
}

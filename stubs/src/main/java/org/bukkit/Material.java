// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, SAND, TNT, IRON_PICKAXE, IRON_SWORD
}

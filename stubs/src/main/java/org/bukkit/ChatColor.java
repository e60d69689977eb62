// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), AQUA('b'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}

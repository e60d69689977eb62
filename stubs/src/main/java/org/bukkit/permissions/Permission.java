// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.permissions;

public class Permission {
    private final String name;

    public Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

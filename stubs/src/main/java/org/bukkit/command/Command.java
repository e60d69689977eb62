// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.command;

public class Command {
    private final String label;

    public Command(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}

// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command from plugin.yml: its executor runs it, or the plug-in itself when none is set. */
public class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owner = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * This skips Bukkit's enabled and permission checks.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return (executor != null ? executor : owner).onCommand(sender, this, label, args);
    }
}

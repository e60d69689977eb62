// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

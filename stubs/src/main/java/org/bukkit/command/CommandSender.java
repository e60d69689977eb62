// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.command;

public interface CommandSender {
    boolean isOp();

    void sendMessage(String message);
}

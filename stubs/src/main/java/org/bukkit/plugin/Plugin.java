// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin extends CommandExecutor {
    FileConfiguration getConfig();

    void onEnable();

    void onDisable();
}

// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private File configFile;
    private FileConfiguration config;

    /** Called by the loader: the data folder is plugins/NAME/ under the working directory. */
    public final void init(String name) {
        configFile = new File(new File("plugins", name), "config.yml");
    }

    /** The config, loaded from config.yml on first use when that file exists. */
    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            // Unlike Bukkit, no defaults come from the jar's own config.yml.
            config = new FileConfiguration();
            if (configFile.exists()) {
                try {
                    config.load(configFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}

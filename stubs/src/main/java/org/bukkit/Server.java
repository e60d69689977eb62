// Stand-in for a Minecraft server and its Bukkit API (no registry serves either): worlds, online players, commands and the plug-in loader.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, World> worlds = new HashMap<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Runs a command line without its slash, as the sender typed it. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public Player getPlayerExact(String name) {
        // Lookup is case-sensitive here; Bukkit's getPlayerExact ignores case.
        return players.get(name);
    }

    public World getWorld(String name) {
        // An unknown name makes a new world here; Bukkit's getWorld gives null.
        return worlds.computeIfAbsent(name, World::new);
    }

    /** A player comes online in the world named "world", facing yaw 0, pitch 0. */
    public Player join(String name) {
        Player player = new Player(name, new Location(getWorld("world"), 0, 0));
        players.put(name, player);
        return player;
    }

    /**
     * Loads a plug-in from a jar or a class folder as a server does: plugin.yml names the main class
     * and the commands, the data folder is plugins/NAME/ under the working directory. Enables it.
     */
    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init((String) description.get("name"));
        @SuppressWarnings("unchecked")
        Map<String, Object> declared = (Map<String, Object>) description.get("commands");
        if (declared != null) {
            for (String name : declared.keySet()) {
                commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
            }
        }
        pluginManager.enablePlugin(plugin);
        return plugin;
    }
}

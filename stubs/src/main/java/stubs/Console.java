// Stand-in for a Minecraft server's console (no registry serves a server): loads one plug-in and plays the player Steve from standard input.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Console {
    public final Server server = new Server();
    public final Player steve;
    public final Plugin plugin;
    private boolean sneaking;

    /** Starts a server with Steve online, then loads and enables the plug-in from a jar or class folder. */
    public Console(File pluginFile) throws Exception {
        Bukkit.setServer(server);
        steve = server.join("Steve");
        plugin = server.loadPlugin(pluginFile);
    }

    /** Carries out console lines, each a command with its slash or one of Steve's moves. */
    public void run(String... lines) {
        for (String line : lines) {
            play(line);
        }
    }

    private void play(String line) {
        String[] words = line.trim().split(" ");
        PluginManager plugins = server.getPluginManager();
        Location at = steve.getLocation();
        switch (words[0]) {
            case "op":
                // Any name after op is ignored and Steve is always made operator, unlike a server
                // console's op command, which ops the named player.
                steve.setOp(true);
                break;
            case "perm":
                steve.addPermission(words[1]);
                break;
            case "join":
                server.join(words[1]);
                break;
            case "world":
                steve.teleport(new Location(server.getWorld(words[1]), at.getYaw(), at.getPitch()));
                break;
            case "look":
                steve.teleport(new Location(at.getWorld(), Float.parseFloat(words[1]), Float.parseFloat(words[2])));
                break;
            case "hold":
                steve.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
                break;
            case "click":
                ItemStack held = steve.getItemInHand();
                // The clicked block is made fresh from the named material with data 0, not read
                // from the world.
                Block block = new Block(new Location(at.getWorld(), 0, 0), Material.valueOf(words[1]), (byte) 0);
                plugins.callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, held.getType() == Material.AIR ? null : held, block));
                break;
            case "entity":
                plugins.callEvent(new PlayerInteractEntityEvent(steve, new Entity(EntityType.valueOf(words[1]), at)));
                break;
            case "sneak":
                sneaking = !sneaking;
                plugins.callEvent(new PlayerToggleSneakEvent(steve, sneaking));
                break;
            default:
                if (line.startsWith("/")) {
                    // Commands run as Steve, not as the console's own sender as on a real server,
                    // and any other line is dropped.
                    server.dispatchCommand(steve, line.substring(1));
                }
        }
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            console.run(line);
        }
        console.server.getPluginManager().disablePlugin(console.plugin);
    }
}

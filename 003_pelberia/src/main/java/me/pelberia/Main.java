/*
 * Plugin entry point that writes config defaults, registers three listeners, the throw command and
 * four permission nodes, then builds the two cooldown objects and names the shared pickaxe and
 * sword. The static fields are read by the other classes through static imports, so they must be
 * set in onEnable before any event or command arrives. onDisable removes the permissions, so a
 * disable and enable cycle started by the throw command can register them again.
 */
package me.pelberia;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    /**
     * These stacks are the templates handed out by the throw command and compared with equals by
     * the listeners, so a held item matches only once the display names set in onEnable are
     * applied.
     */
    public static ItemStack pickaxe = new ItemStack(Material.IRON_PICKAXE);
    public static ItemStack sword = new ItemStack(Material.IRON_SWORD);

    public static PlayerCooldown tc, bc;

    public static Plugin plugin;

    public void onEnable() {

        // Assigned first because this static reference is how the listeners, the command and the
        // name lookups below read config.
        plugin = this;

        getConfig().addDefault("riding", false);
        getConfig().addDefault("sword-name", "Anger Management Sword");
        getConfig().addDefault("pick-name", "Anger Management Pickaxe");
        getConfig().addDefault("throw-block-cooldown", 20000);
        getConfig().addDefault("throw-entity-cooldown", 15000);
        getConfig().addDefault("world", "world");
        getConfig().addDefault("throw-velocity-entity", 1);
        getConfig().addDefault("throw-velocity-block", 1);
        getConfig().addDefault("block-cooldown", false);
        getConfig().addDefault("entity-cooldown", true);
        getConfig().addDefault("throw-entity-bool", true);
        getConfig().addDefault("throw-block-bool", true);
        // copyDefaults adds only keys missing from the stored config, so values already there are
        // kept when saveConfig writes the file.
        getConfig().options().copyDefaults(true);
        saveConfig();

        Bukkit.getServer().getPluginManager().registerEvents(new InteractionListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new EntityInteractListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new SneakListener(), this);
        Bukkit.getServer().getPluginCommand("throw").setExecutor(new Throw());

        registerPermissions();

        // Built after saveConfig so the configured lengths, or the defaults of 15000 and 20000,
        // are passed in.
        tc = Cooldown.getCooldown("ThrowCooldown", null, getConfig().getInt("throw-entity-cooldown"));
        bc = Cooldown.getCooldown("EntityThrowdown", null, getConfig().getInt("throw-block-cooldown"));

        ItemMeta im = pickaxe.getItemMeta();
        im.setDisplayName(ChatColor.AQUA + plugin.getConfig().getString("pick-name"));
        pickaxe.setItemMeta(im);

        ItemMeta sm = sword.getItemMeta();
        sm.setDisplayName(ChatColor.RED + plugin.getConfig().getString("sword-name"));
        sword.setItemMeta(sm);

    }

    public void onDisable() {
        unloadPermissions();
    }

    public void unloadPermissions() {
        // Fresh Permission objects with the same names as in registerPermissions are used to
        // remove the nodes.
        Permission t = new Permission("Throw.throw.block");
        Permission e = new Permission("Throw.throw.entity");
        Permission p = new Permission("Throw.pickaxe");
        Permission s = new Permission("Throw.sword");

        Bukkit.getServer().getPluginManager().removePermission(t);
        Bukkit.getServer().getPluginManager().removePermission(s);
        Bukkit.getServer().getPluginManager().removePermission(e);
        Bukkit.getServer().getPluginManager().removePermission(p);
    }

    public void registerPermissions() {
        Permission t = new Permission("Throw.throw.block");
        Permission e = new Permission("Throw.throw.entity");
        Permission p = new Permission("Throw.pickaxe");
        Permission s = new Permission("Throw.sword");

        Bukkit.getServer().getPluginManager().addPermission(t);
        Bukkit.getServer().getPluginManager().addPermission(s);
        Bukkit.getServer().getPluginManager().addPermission(e);
        Bukkit.getServer().getPluginManager().addPermission(p);
    }

}

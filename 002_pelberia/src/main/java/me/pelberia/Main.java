/*
 * Plugin entry point that shares itself and two cooldown objects through static fields read by the
 * listeners and the command. On enable it adds config defaults, writes them out, registers both
 * listeners and the throw command executor, and adds five permission nodes. On disable it removes
 * the same five nodes. The static plugin field is set only in onEnable, so the other classes
 * depend on enable having run.
 */
package me.pelberia;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

    /**
     * Static initializers run at class load, before onEnable. The entity listener uses tc, built
     * with 15000L; the block listener uses bc, built with 20000L.
     */
    public static PlayerCooldown tc = Cooldown.getCooldown("ThrowCooldown", null, 15000L);
    public static PlayerCooldown bc = Cooldown.getCooldown("EntityThrowdown", null, 20000L);

    public static Plugin plugin;

    @Override
    public void onEnable(){
        plugin = this;

        getConfig().addDefault("world", "world");
        getConfig().addDefault("throw-velocity-block", 1);
        getConfig().addDefault("throw-velocity-entity", 1);
        getConfig().addDefault("block-cooldown", false);
        getConfig().addDefault("entity-cooldown", true);
        getConfig().addDefault("throw-entity-bool", true);
        getConfig().addDefault("throw-block-bool", true);

        // copyDefaults makes the following saveConfig write any missing default keys into the
        // file, while values already present stay unchanged.
        getConfig().options().copyDefaults(true);
        saveConfig();

        Bukkit.getServer().getPluginManager().registerEvents(new InteractionListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new EntityInteractListener(), this);
        // getPluginCommand returns null when throw is not declared in the plugin's descriptor, and
        // setExecutor would then throw.
        Bukkit.getServer().getPluginCommand("throw").setExecutor(new Throw());

        registerPermissions();
    }

    @Override
    public void onDisable(){
        unloadPermissions();
    }

    /**
     * Fresh Permission objects with the same names are built here, because the plugin manager
     * removes permissions by name.
     */
    public void unloadPermissions(){
        Permission t = new Permission("Throw.throw.block");
        Permission e = new Permission("Throw.throw.entity");
        Permission tnt = new Permission("Throw.throw.tnt");
        Permission p = new Permission("Throw.pickaxe");
        Permission s = new Permission("Throw.sword");
        Bukkit.getServer().getPluginManager().removePermission(t);
        Bukkit.getServer().getPluginManager().removePermission(s);
        Bukkit.getServer().getPluginManager().removePermission(e);
        Bukkit.getServer().getPluginManager().removePermission(p);
        Bukkit.getServer().getPluginManager().removePermission(tnt);
    }

    /**
     * Adding a name that is already registered makes the plugin manager throw. Each enable
     * therefore depends on onDisable having removed these five, which the /throw toggles rely on
     * when they restart the plugin.
     */
    public void registerPermissions(){
        Permission t = new Permission("Throw.throw.block");
        Permission e = new Permission("Throw.throw.entity");
        Permission tnt = new Permission("Throw.throw.tnt");
        Permission p = new Permission("Throw.pickaxe");
        Permission s = new Permission("Throw.sword");
        Bukkit.getServer().getPluginManager().addPermission(t);
        Bukkit.getServer().getPluginManager().addPermission(s);
        Bukkit.getServer().getPluginManager().addPermission(e);
        Bukkit.getServer().getPluginManager().addPermission(p);
        Bukkit.getServer().getPluginManager().addPermission(tnt);
    }

}

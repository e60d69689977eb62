/*
 * Sets up the plugin on enable: it stores itself in the static plugin field, writes config
 * defaults for world and throw-velocity, and registers the interaction listener and the three
 * permissions. The paxe command gives a player the named pickaxe that the listener checks for.
 */
package me.pelberia;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Assigned in onEnable, and InteractionListener reads the config through it.
	 */
	public static Plugin plugin;
	
	public void onEnable(){
		plugin = this;
		this.getConfig().addDefault("world", "world");
		this.getConfig().addDefault("throw-velocity", 1);
		// Copying defaults makes saveConfig write any missing keys to the config file.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		
		Permission t = new Permission("Throw.throw");
		Permission tnt = new Permission("Throw.throw.tnt");
		Permission p = new Permission("Throw.paxe");
		Bukkit.getServer().getPluginManager().registerEvents(new InteractionListener(), this);
		Bukkit.getServer().getPluginManager().addPermission(t);
		Bukkit.getServer().getPluginManager().addPermission(p);
		Bukkit.getServer().getPluginManager().addPermission(tnt);
	
	}
	
	public void onDisable(){}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(command.getLabel().equalsIgnoreCase("paxe")){
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.RED + "Only players can use this command!");
				return true;
			}
			Player p = (Player) sender;
			ItemStack i = new ItemStack(Material.IRON_PICKAXE);
			ItemMeta im = i.getItemMeta();
			// This name must match the one InteractionListener compares against, or the pickaxe
			// will not throw blocks.
			im.setDisplayName(ChatColor.AQUA + "Anger Management Pickaxe");
			i.setItemMeta(im);
			
			if(!p.hasPermission("Throw.paxe") && !p.isOp()){
				p.sendMessage(ChatColor.RED + "You do not have the right permissions! Talk to your administrator if you think this is a mistake.");
			}else{
				p.getInventory().addItem(i);
			}
			
		}
		// Every command reports as handled, including the permission refusal.
		return true;
	}
	
}

/*
 * Throws the block a player right-clicks while holding the named iron pickaxe. onInteract checks
 * permission, world and the held item, spawns a moving entity at the block and clears the block;
 * config values come from Main.plugin, set in Main.onEnable.
 */
package me.pelberia;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class InteractionListener  implements Listener{
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event){
		// Proceeds only for holders of Throw.throw or ops, and only in the world named by the
		// config key world, compared ignoring case.
		if((!event.getPlayer().hasPermission("Throw.throw") && !event.getPlayer().isOp()) || !event.getPlayer().getWorld().getName().equalsIgnoreCase(Main.plugin.getConfig().getString("world"))) return;
		
		if(event.hasItem() && event.getItem().getType().equals(Material.IRON_PICKAXE) && (ChatColor.AQUA + "Anger Management Pickaxe").equals(event.getItem().getItemMeta().getDisplayName()) && event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
			Block b = event.getClickedBlock();
			Player p = event.getPlayer();
			if(event.getClickedBlock().getType().equals(Material.TNT) && event.getPlayer().hasPermission("Throw.throw.tnt") && event.getPlayer().isOp()){
				Entity tnt = b.getLocation().getWorld().spawnEntity(b.getLocation(), EntityType.PRIMED_TNT);
				// Horizontal speed is the look direction times 1.5 and vertical speed is
				// throw-velocity, so looking along +X with throw-velocity 1 gives (1.5, 1, 0).
				tnt.setVelocity(new Vector(p.getLocation().getDirection().getX() * 1.5, Main.plugin.getConfig().getDouble("throw-velocity"), p.getLocation().getDirection().getZ() * 1.5));
				b.setType(Material.AIR);
			}else{
				FallingBlock fb = b.getLocation().getWorld().spawnFallingBlock(b.getLocation(), b.getType(), b.getData());
				fb.setVelocity(new Vector(p.getLocation().getDirection().getX() * 1.5, Main.plugin.getConfig().getDouble("throw-velocity"), p.getLocation().getDirection().getZ() * 1.5));
				b.setType(Material.AIR);
			}
		}
	}
	
}

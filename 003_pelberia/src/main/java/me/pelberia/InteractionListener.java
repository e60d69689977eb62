/*
 * Turns a right-clicked block into a falling block when a permitted player in the configured world
 * uses the named pickaxe and throw-block-bool is on. The riding flag chooses between seating the
 * falling block on the player as a passenger and launching it forward; both paths clear the
 * original block and reset the shared bc field.
 */
package me.pelberia;

import static me.pelberia.Main.*;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class InteractionListener implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player p = event.getPlayer(); 
		Block b = event.getClickedBlock(); // Clicked block
		// The world name match ignores case; another world, action or item skips the event without
		// a message.
		if ((event.getPlayer().hasPermission("Throw.throw.block") || event.getPlayer().isOp()) && (event.getPlayer().getWorld().getName().equalsIgnoreCase(plugin.getConfig().getString("world"))) && (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) && (event.hasItem()) && (event.getItem().equals(pickaxe)) && (plugin.getConfig().getBoolean("throw-block-bool") == true)) {

			// Time left on bc only blocks a throw when block-cooldown is true; otherwise bc is
			// reset but not read here.
			if (plugin.getConfig().getBoolean("block-cooldown") == true && bc.getTimeLeft(p) > 0) {

				event.getPlayer().sendMessage(ChatColor.GREEN + "You have " + ChatColor.AQUA + bc.getTimeLeft(p) / 1000 + ChatColor.GREEN + " seconds left until you can throw another block.");
			}
			else if (event.hasItem() && b != null) {
				if (plugin.getConfig().getBoolean("riding") == true) {

					// A player who already carries a passenger gets no block, and the block and
					// cooldown stay unchanged.
					if (p.getPassenger() == null && event.getItem().equals(pickaxe)) { 
						FallingBlock fallingblock = b.getWorld().spawnFallingBlock(b.getLocation(), b.getType(), b.getData());
						p.setPassenger(fallingblock);
						b.setType(Material.AIR);
						bc.reset(p);
					}
				}

				else if (plugin.getConfig().getBoolean("riding") == false) {
					if (event.hasItem()) {
						if (event.getItem().equals(pickaxe)) {
							FallingBlock fallingblock = b.getWorld().spawnFallingBlock(b.getLocation(), b.getType(), b.getData());
							// Unlike the sword throw, the look direction is not scaled: facing
							// east with the default of 1 gives (1, 1, 0).
							fallingblock.setVelocity(new Vector(p.getLocation().getDirection().getX(), plugin.getConfig().getDouble("throw-velocity-block"), p.getLocation().getDirection().getZ()));
							b.setType(Material.AIR);
							bc.reset(p);
						}
					}
				}
			}
		}
	}
}

/*
 * Launches a right-clicked entity when the player holds the named sword from Main and the
 * throw-entity-bool config flag is on. With entity-cooldown on, time left on the shared tc field
 * blocks the throw with a message; otherwise the throw happens and tc is reset.
 */
package me.pelberia;

import static me.pelberia.Main.*;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.util.Vector;

public class EntityInteractListener implements Listener {
	@EventHandler
	public void onEntityClick(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		if (plugin.getConfig().getBoolean("throw-entity-bool") == true) {
			if (plugin.getConfig().getBoolean("entity-cooldown") == true && e.getPlayer().getItemInHand().equals(sword)) {

				if (tc.getTimeLeft(p) > 0) {
					p.sendMessage(ChatColor.GREEN + "You have " + ChatColor.AQUA + tc.getTimeLeft(p) / 1000 + ChatColor.GREEN + " seconds left until you can throw another mob.");

				} else

				if ((e.getPlayer().hasPermission("Throw.throw.entity") || e.getPlayer().isOp()) && e.getPlayer().getItemInHand().equals(sword)) {
					// Horizontal speed is the look direction scaled by 1.5 and vertical speed
					// comes straight from config, so facing east with the default of 1 gives (1.5,
					// 1, 0).
					e.getRightClicked().setVelocity(new Vector(p.getLocation().getDirection().getX() * 1.5, plugin.getConfig().getDouble("throw-velocity-entity"), p.getLocation().getDirection().getZ() * 1.5));

					tc.reset(p);
				}
			} else if (e.getPlayer().getItemInHand().equals(sword))
				if (e.getPlayer().getItemInHand().equals(sword))
					if ((e.getPlayer().hasPermission("Throw.throw.entity") || e.getPlayer().isOp())) {
						// With entity-cooldown off, no time left is checked, but tc is still reset
						// after each throw.
						e.getRightClicked().setVelocity(new Vector(p.getLocation().getDirection().getX() * 1.5, plugin.getConfig().getDouble("throw-velocity-entity"), p.getLocation().getDirection().getZ() * 1.5));

						tc.reset(p);
					}

		}
	}
}

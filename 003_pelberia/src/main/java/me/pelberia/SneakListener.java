package me.pelberia;

import static me.pelberia.Main.*;

import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.util.Vector;

public class SneakListener implements Listener {
	// A player who starts sneaking while carrying a block (riding mode) throws it as the pickaxe does.
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e) {
		Player p = e.getPlayer();
		Entity carried = p.getPassenger();
		// This acts only when sneaking starts, and only for a carried falling block.
		if (e.isSneaking() && carried instanceof FallingBlock) {
			p.eject();
			// Look x and z stay unscaled, so yaw 0 with the default 1 gives -0.0, 1.0, 1.0.
			carried.setVelocity(new Vector(p.getLocation().getDirection().getX(), plugin.getConfig().getDouble("throw-velocity-block"), p.getLocation().getDirection().getZ()));
		}
	}
}

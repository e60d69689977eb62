/*
 * Flings the right-clicked entity when the player holds the red-named Anger Management Sword and
 * has Throw.throw.entity or is op. The throw-entity-bool config key turns the feature off. When
 * entity-cooldown is on, Main.tc gates each throw and is reset after it.
 */
package me.pelberia;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.util.Vector;

public class EntityInteractListener implements Listener{

    @EventHandler
    public void onEntityClick(PlayerInteractEntityEvent e){

        Player p = e.getPlayer();
        // The config is read on every click, so the /throw entity toggle takes effect here as soon
        // as it is set.
        if(!Main.plugin.getConfig().getBoolean("throw-entity-bool")) return;

        // While Main.tc reports time left above zero, only the wait message is sent. Otherwise the
        // sword's material, name and permission must all match before the throw.
        if(Main.plugin.getConfig().getBoolean("entity-cooldown")){
            if(Main.tc.getTimeLeft(p) > 0){
                p.sendMessage(ChatColor.GREEN + "You have " + ChatColor.AQUA + Main.tc.getTimeLeft(p) / 1000 + ChatColor.GREEN + " seconds left until you can throw another mob.");
            }else if(e.getPlayer().getItemInHand().getType().equals(Material.IRON_SWORD) && e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.RED + "Anger Management Sword") && (e.getPlayer().hasPermission("Throw.throw.entity") || e.getPlayer().isOp())){
                // The horizontal look direction is scaled by 1.5 and the vertical part comes from
                // throw-velocity-entity. Looking along +X with the default of 1 gives (1.5, 1, 0).
                e.getRightClicked().setVelocity(new Vector(p.getLocation().getDirection().getX() * 1.5, Main.plugin.getConfig().getDouble("throw-velocity-entity"), p.getLocation().getDirection().getZ() * 1.5));
                Main.tc.reset(p);
            }
        }else if(e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.RED + "Anger Management Sword") && (e.getPlayer().hasPermission("Throw.throw.entity") || e.getPlayer().isOp())){
            e.getRightClicked().setVelocity(new Vector(p.getLocation().getDirection().getX() * 1.5, Main.plugin.getConfig().getDouble("throw-velocity-entity"), p.getLocation().getDirection().getZ() * 1.5));
            Main.tc.reset(p);
        }

    }

}

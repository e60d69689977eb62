/*
 * Throws the right-clicked block when the player holds the aqua-named Anger Management Pickaxe,
 * has Throw.throw.block or is op, and stands in the world named by the world key, compared
 * ignoring case. The block becomes air, and a falling block (or primed TNT for a TNT block) is
 * spawned at its place and launched in the look direction. throw-block-bool turns the feature off.
 * block-cooldown decides whether Main.bc blocks a throw and is reset after it.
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

public class InteractionListener implements Listener{

    @EventHandler
    public void onInteract(PlayerInteractEvent event){
        if(!Main.plugin.getConfig().getBoolean("throw-block-bool")) return;
        // hasItem is tested before getItem, so an empty hand fails before the material and name
        // lookups. Only RIGHT_CLICK_BLOCK passes, which means getClickedBlock below has a block to
        // return.
        if((event.getPlayer().hasPermission("Throw.throw.block") || event.getPlayer().isOp()) && event.getPlayer().getWorld().getName().equalsIgnoreCase(Main.plugin.getConfig().getString("world")) && event.hasItem() && event.getItem().getType().equals(Material.IRON_PICKAXE) && event.getItem().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Anger Management Pickaxe") && event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
            if(Main.plugin.getConfig().getBoolean("block-cooldown")){
                // While Main.bc reports time left above zero, the player only gets that value
                // divided by 1000 as seconds, and nothing is thrown.
                if(Main.bc.getTimeLeft(event.getPlayer()) > 0){
                    event.getPlayer().sendMessage(ChatColor.GREEN + "You have " + ChatColor.AQUA + Main.bc.getTimeLeft(event.getPlayer()) / 1000 + ChatColor.GREEN + " seconds left until you can throw another block.");
                }else{
                    Block b = event.getClickedBlock();
                    Player p = event.getPlayer();
                    // TNT here needs both Throw.throw.tnt and op status. Anyone else who passed
                    // the outer test throws the TNT block as an ordinary falling block.
                    if(event.getClickedBlock().getType().equals(Material.TNT) && event.getPlayer().hasPermission("Throw.throw.tnt") && event.getPlayer().isOp()){
                        Entity tnt = b.getLocation().getWorld().spawnEntity(b.getLocation(), EntityType.PRIMED_TNT);
                        tnt.setVelocity(new Vector(p.getLocation().getDirection().getX() * 1.5, Main.plugin.getConfig().getDouble("throw-velocity-block"), p.getLocation().getDirection().getZ() * 1.5));
                        b.setType(Material.AIR);
                        Main.bc.reset(event.getPlayer());
                    }else{
                        // Type and data are read from the block before it is set to AIR, so the
                        // falling block copies the original block.
                        FallingBlock fb = b.getLocation().getWorld().spawnFallingBlock(b.getLocation(), b.getType(), b.getData());
                        // With the default throw-velocity-block of 1, a player looking straight
                        // along -Z gives (0, 1, -1.5).
                        fb.setVelocity(new Vector(p.getLocation().getDirection().getX() * 1.5, Main.plugin.getConfig().getDouble("throw-velocity-block"), p.getLocation().getDirection().getZ() * 1.5));
                        // Clearing the block after the spawn leaves only the thrown copy. Clearing
                        // it first would make the spawn read AIR.
                        b.setType(Material.AIR);
                        Main.bc.reset(event.getPlayer());
                    }
                }
            }else if(!Main.plugin.getConfig().getBoolean("block-cooldown") && event.hasItem() && event.getItem().getType().equals(Material.IRON_PICKAXE) && event.getItem().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Anger Management Pickaxe") && event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
                Block b = event.getClickedBlock();
                Player p = event.getPlayer();
                if(event.getClickedBlock().getType().equals(Material.TNT) && event.getPlayer().hasPermission("Throw.throw.tnt") && event.getPlayer().isOp()){
                    Entity tnt = b.getLocation().getWorld().spawnEntity(b.getLocation(), EntityType.PRIMED_TNT);
                    tnt.setVelocity(new Vector(p.getLocation().getDirection().getX() * 1.5, Main.plugin.getConfig().getDouble("throw-velocity-block"), p.getLocation().getDirection().getZ() * 1.5));
                    b.setType(Material.AIR);
                }else{
                    FallingBlock fb = b.getLocation().getWorld().spawnFallingBlock(b.getLocation(), b.getType(), b.getData());
                    fb.setVelocity(new Vector(p.getLocation().getDirection().getX() * 1.5, Main.plugin.getConfig().getDouble("throw-velocity-block"), p.getLocation().getDirection().getZ() * 1.5));
                    b.setType(Material.AIR);
                }
            }
        }
    }
}

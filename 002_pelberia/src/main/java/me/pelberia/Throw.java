/*
 * Handles the throw command. It builds the named pickaxe and sword that the listeners check for,
 * then either gives one to the sender or to a named online player, or lets an op flip the block or
 * entity switch in the config. Console senders are refused before any argument is used. A toggle
 * disables and re-enables the plugin through the plugin manager, so onDisable and onEnable run
 * again while the changed value stays in the in-memory config.
 */
package me.pelberia;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Throw implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if(command.getLabel().equalsIgnoreCase("throw")){

            // The target is looked up by exact name only when a second argument exists. Null
            // covers both a missing argument and a player who is not online.
            Player target = args.length > 1 ? Bukkit.getPlayerExact(args[1]) : null;
            if(!(sender instanceof Player)){
                sender.sendMessage(ChatColor.RED + "Only players can use this command!");
                return true;
            }
            Player p = (Player) sender;

            // These display names must match the listeners' equals checks exactly, colour code
            // included, or the tools will not throw anything.
            ItemStack i = new ItemStack(Material.IRON_PICKAXE);
            ItemMeta im = i.getItemMeta();
            im.setDisplayName(ChatColor.AQUA + "Anger Management Pickaxe");
            i.setItemMeta(im);

            ItemStack s = new ItemStack(Material.IRON_SWORD);
            ItemMeta sm = s.getItemMeta();
            sm.setDisplayName(ChatColor.RED + "Anger Management Sword");
            s.setItemMeta(sm);

            // With no arguments, only the error text is sent. An unknown first argument gets no
            // reply at all.
            if(args.length != 0){
                if(args[0].equalsIgnoreCase("pickaxe")){
                    // Any argument count other than two gives the tool to the sender, so both
                    // /throw pickaxe and /throw pickaxe a b do so, and no permission is checked.
                    if(args.length != 2){
                        p.getInventory().addItem(i);
                        p.sendMessage(ChatColor.GREEN + "Here you go!");
                    }else{
                        // A sender without Throw.pickaxe who is not op gets the same not-online
                        // message as when the named player is missing.
                        if(target != null && (p.hasPermission("Throw.pickaxe") || p.isOp())){
                            target.getInventory().addItem(i);
                            target.sendMessage(ChatColor.AQUA + p.getDisplayName() + ChatColor.GREEN + " gave you a special pickaxe!");
                            p.sendMessage(ChatColor.AQUA + target.getDisplayName() + ChatColor.GREEN + " got your pickaxe!");
                        }else{
                            p.sendMessage(ChatColor.GREEN + args[1] + ChatColor.RED + " isn't online!");
                        }
                    }
                }else if (args[0].equalsIgnoreCase("sword")){
                    // Works like the pickaxe branch, except the sender gets no confirmation when
                    // keeping the sword.
                    if(args.length != 2){
                        p.getInventory().addItem(s);
                    }else{
                        if(target != null && (p.hasPermission("Throw.sword") || p.isOp())){
                            target.getInventory().addItem(s);
                            target.sendMessage(ChatColor.AQUA + p.getDisplayName() + ChatColor.GREEN + " gave you a special sword!");
                            p.sendMessage(ChatColor.AQUA + target.getDisplayName() + ChatColor.GREEN + " got your sword!");
                        }else{
                            p.sendMessage(ChatColor.GREEN + args[1] + ChatColor.RED + " isn't online!");
                        }
                    }
                }else if(args[0].equalsIgnoreCase("block")){
                    // Only ops may toggle. A second argument other than enable or disable changes
                    // nothing and sends nothing.
                    if(sender.isOp() && args.length > 1){
                        if(args[1].equalsIgnoreCase("enable")){
                            // set changes only the in-memory config. The disable and enable that
                            // follow remove and re-add the permissions and run onEnable's
                            // registrations again.
                            Main.plugin.getConfig().set("throw-block-bool", true);
                            Bukkit.getServer().getPluginManager().disablePlugin(Main.plugin);
                            Bukkit.getServer().getPluginManager().enablePlugin(Main.plugin);
                            p.sendMessage(ChatColor.RED + "Throwing blocks enabled!");
                        }else if(args[1].equalsIgnoreCase("disable")){
                            Main.plugin.getConfig().set("throw-block-bool", false);
                            Bukkit.getServer().getPluginManager().disablePlugin(Main.plugin);
                            Bukkit.getServer().getPluginManager().enablePlugin(Main.plugin);
                            p.sendMessage(ChatColor.RED + "Throwing blocks disable!");
                        }
                    }
                }else if(args[0].equalsIgnoreCase("entity")){
                    if(sender.isOp() && args.length > 1){
                        if(args[1].equalsIgnoreCase("enable")){
                            Main.plugin.getConfig().set("throw-entity-bool", true);
                            Bukkit.getServer().getPluginManager().disablePlugin(Main.plugin);
                            Bukkit.getServer().getPluginManager().enablePlugin(Main.plugin);
                            p.sendMessage(ChatColor.RED + "Throwing mobs enabled!");
                        }else if(args[1].equalsIgnoreCase("disable")){
                            Main.plugin.getConfig().set("throw-entity-bool", false);
                            Bukkit.getServer().getPluginManager().disablePlugin(Main.plugin);
                            Bukkit.getServer().getPluginManager().enablePlugin(Main.plugin);
                            p.sendMessage(ChatColor.RED + "Throwing mobs disabled!");
                        }
                    }
                }
            }else{
                p.sendMessage("Wrong arguments!");
            }
        }
        // Every path returns true, so Bukkit never shows the command's usage message.
        return true;
    }
}

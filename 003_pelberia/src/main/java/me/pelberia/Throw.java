/*
 * Handles the throw command: players receive or hand out the plugin's named pickaxe and sword, and
 * operators switch block or entity throwing on and off. Toggling sets the config flag in memory
 * and then disables and re-enables the plugin, so Main's onEnable runs again and registers
 * listeners, permissions and cooldowns anew. Console senders are refused before any argument is
 * read.
 */
package me.pelberia;

import static me.pelberia.Main.*;
import static org.bukkit.ChatColor.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Throw implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The check uses the registered command's label, not the alias that was typed.
        if (command.getLabel().equalsIgnoreCase("throw")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(RED + "Only players can use this command!");
                return true;
            }
            Player p = (Player) sender;

            // Only an empty argument list gets the wrong-arguments reply; an unknown first word
            // gets no reply at all.
            if (args.length != 0) {
                if (args[0].equalsIgnoreCase("pickaxe")) {
                    // Any count other than two, such as /throw pickaxe alone or with three words,
                    // gives the item to the sender with no permission check.
                    if (args.length != 2) {
                        p.getInventory().addItem(pickaxe);
                        p.sendMessage(GREEN + "Here you go!");

                    } else {
                        // Giving to someone else needs an exact online name plus Throw.pickaxe or
                        // op; the reply below is sent whenever either condition fails.
                        if (Bukkit.getPlayerExact(args[1]) != null && (p.hasPermission("Throw.pickaxe") || p.isOp())) {
                            Bukkit.getPlayerExact(args[1]).getInventory().addItem(pickaxe);
                            Bukkit.getPlayerExact(args[1]).sendMessage(AQUA + p.getDisplayName() + GREEN + " gave you a special pickaxe!");
                            p.sendMessage(AQUA + Bukkit.getPlayerExact(args[1]).getDisplayName() + GREEN + " got your pickaxe!");
                        } else {
                            p.sendMessage(GREEN + args[1] + RED + " isn't online!");
                        }
                    }
                } else if (args[0].equalsIgnoreCase("sword")) {
                    if (args.length != 2) {
                        // Works like the pickaxe branch, but no confirmation is sent to the
                        // sender.
                        p.getInventory().addItem(sword);

                    } else {
                        if (Bukkit.getPlayerExact(args[1]) != null && (p.hasPermission("Throw.sword") || p.isOp())) {
                            Bukkit.getPlayerExact(args[1]).getInventory().addItem(sword);
                            Bukkit.getPlayerExact(args[1]).sendMessage(AQUA + p.getDisplayName() + GREEN + " gave you a special sword!");
                            p.sendMessage(AQUA + Bukkit.getPlayerExact(args[1]).getDisplayName() + GREEN + " got your sword!");
                        } else {
                            p.sendMessage(GREEN + args[1] + RED + " isn't online!");
                        }
                    }
                } else if (args[0].equalsIgnoreCase("block")) {
                    // Only operators who give a second word are handled; other senders, and words
                    // other than enable or disable, get no reply.
                    if (sender.isOp() && args.length > 1) {
                        if (args[1].equalsIgnoreCase("enable")) {
                            plugin.getConfig().set("throw-block-bool", true);
                            // The disable and enable pair reruns onEnable, which calls saveConfig
                            // and reapplies the item names to the same static stacks.
                            Bukkit.getServer().getPluginManager().disablePlugin(plugin);
                            Bukkit.getServer().getPluginManager().enablePlugin(plugin);
                            p.sendMessage(RED + "Throwing blocks enabled!");

                        } else if (args[1].equalsIgnoreCase("disable")) {
                            plugin.getConfig().set("throw-block-bool", false);
                            Bukkit.getServer().getPluginManager().disablePlugin(plugin);
                            Bukkit.getServer().getPluginManager().enablePlugin(plugin);
                            p.sendMessage(RED + "Throwing blocks disable!");
                        }

                    }
                } else if (args[0].equalsIgnoreCase("entity")) {
                    if (sender.isOp() && args.length > 1) {
                        if (args[1].equalsIgnoreCase("enable")) {
                            plugin.getConfig().set("throw-entity-bool", true);
                            // Same restart sequence as the block toggle, here following the change
                            // to throw-entity-bool.
                            Bukkit.getServer().getPluginManager().disablePlugin(plugin);
                            Bukkit.getServer().getPluginManager().enablePlugin(plugin);
                            p.sendMessage(RED + "Throwing mobs enabled!");
                        } else if (args[1].equalsIgnoreCase("disable")) {
                            plugin.getConfig().set("throw-entity-bool", false);
                            Bukkit.getServer().getPluginManager().disablePlugin(plugin);
                            Bukkit.getServer().getPluginManager().enablePlugin(plugin);
                            p.sendMessage(RED + "Throwing mobs disabled!");
                        }
                    }
                }
            } else {
                p.sendMessage("Wrong arguments!");
            }
        }
        return true;
    }
}

// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory;
    private final Set<String> permissions = new HashSet<>();
    private boolean op;
    private Entity passenger;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.inventory = new PlayerInventory(name);
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Grants a permission node. */
    public void addPermission(String node) {
        permissions.add(node);
    }

    /** A granted node, or op: the server's default for the plug-in's nodes. */
    public boolean hasPermission(String node) {
        return permissions.contains(node) || op;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.log("[" + name + "] " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public Entity getPassenger() {
        return passenger;
    }

    public void setPassenger(Entity passenger) {
        Bukkit.log(name + " carries " + passenger.getType());
        this.passenger = passenger;
    }

    /**
     * With no passenger, this stub throws NullPointerException at getType, while Bukkit's eject
     * just returns false.
     */
    public void eject() {
        Bukkit.log(name + " drops " + passenger.getType());
        passenger = null;
    }
}

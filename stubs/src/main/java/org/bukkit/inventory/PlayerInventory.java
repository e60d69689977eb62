// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;

/** 36 slots; the held item is the selected slot. */
public class PlayerInventory {
    private final String owner;
    private final ItemStack[] slots = new ItemStack[36];
    private int heldSlot;

    public PlayerInventory(String owner) {
        this.owner = owner;
    }

    /** Puts a copy of each item into the first empty slot. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int slot = 0; slot < slots.length; slot++) {
                if (slots[slot] == null) {
                    // A full inventory drops the item unreported; Bukkit returns the leftovers.
                    slots[slot] = item.clone();
                    Bukkit.log(owner + " gets " + item.getType() + " \"" + item.getItemMeta().getDisplayName() + "\"");
                    break;
                }
            }
        }
    }

    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    /** The held item, or air for an empty hand. */
    public ItemStack getItemInHand() {
        return slots[heldSlot] == null ? new ItemStack(Material.AIR) : slots[heldSlot];
    }
}

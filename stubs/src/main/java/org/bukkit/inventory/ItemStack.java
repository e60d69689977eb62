// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private String displayName;

    /** A stack of one: items never stack here, so the amount is always one. */
    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** A copy: changes to it count only once set back with setItemMeta. */
    public ItemMeta getItemMeta() {
        // Gives meta even for air, where Bukkit returns null.
        return new ItemMeta(displayName);
    }

    public void setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type);
        copy.displayName = displayName;
        return copy;
    }

    /** The same type and display name (the amount is always one). */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemStack)) {
            return false;
        }
        ItemStack item = (ItemStack) other;
        return type == item.type && Objects.equals(displayName, item.displayName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, displayName);
    }
}

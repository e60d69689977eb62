// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final Location location;
    private final byte data;
    private Material type;

    public Block(Location location, Material type, byte data) {
        this.location = location;
        this.type = type;
        this.data = data;
    }

    public Material getType() {
        return type;
    }

    /**
     * This stub only logs the change and keeps the new type, while Bukkit changes the block in the
     * world.
     */
    public void setType(Material type) {
        Bukkit.log("block " + this.type + " -> " + type);
        this.type = type;
    }

    public byte getData() {
        return data;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }
}

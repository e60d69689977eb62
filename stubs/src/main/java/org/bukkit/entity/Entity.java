// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private Location location;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location;
    }

    /**
     * This stub only logs the vector, while Bukkit sets the entity moving.
     */
    public void setVelocity(Vector velocity) {
        Bukkit.log(type + " velocity " + velocity.getX() + ", " + velocity.getY() + ", " + velocity.getZ());
    }
}

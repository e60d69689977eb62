// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;

public class World {
    private final String name;
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * This stub returns its live list; Bukkit returns a new list.
     */
    public List<Entity> getEntities() {
        return entities;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Bukkit.log("spawned " + type);
        return add(new Entity(type, location));
    }

    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        Bukkit.log("spawned " + EntityType.FALLING_BLOCK + " " + material);
        return add(new FallingBlock(location, material, data));
    }

    private <E extends Entity> E add(E entity) {
        entities.add(entity);
        return entity;
    }
}

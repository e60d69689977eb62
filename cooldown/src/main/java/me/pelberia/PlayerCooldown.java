package me.pelberia;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class PlayerCooldown{

    private final long length;
    /**
     * These are end times in epoch millis, keyed by player name; an absent name reads as end 0.
     */
    private final Map<String, Long> ends = new HashMap<>();

    PlayerCooldown(long length){
        this.length = length;
    }

    /** The milliseconds the player has left; not above 0 before that player's first reset, so the first use goes through. */
    public long getTimeLeft(Player player){
        return ends.getOrDefault(player.getName(), 0L) - System.currentTimeMillis();
    }

    /** Starts the full length again for this player alone. */
    public void reset(Player player){
        ends.put(player.getName(), System.currentTimeMillis() + length);
    }

}

package me.pelberia;

import org.bukkit.entity.Player;

/** Compiled into the 002 and 003 plug-ins from this one source. */
public class Cooldown{

    /** A new cooldown of millis, named for what it limits, that each player runs through on his own. */
    public static PlayerCooldown getCooldown(String name, Player player, long millis){
        // This ignores name and player: each call starts a fresh, empty cooldown.
        return new PlayerCooldown(millis);
    }

}

// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, not cancellable.
 */
public class PlayerToggleSneakEvent extends PlayerEvent {
    private final boolean sneaking;

    /** sneaking is the new state: true when the player starts to sneak. */
    public PlayerToggleSneakEvent(Player player, boolean sneaking) {
        super(player);
        this.sneaking = sneaking;
    }

    public boolean isSneaking() {
        return sneaking;
    }
}

// Stand-in for the Bukkit API (stubs/, left out of the plugin jar): only the members that StaffCore and the stand-in server call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {
    private final Player player;

    public PlayerJoinEvent(Player player) {
        this.player = player;
    }

    public final Player getPlayer() {
        return player;
    }
}

package me.sollenix.staffcore;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Listener that builds a GamePlayer with both staff flags off whenever a player joins, and puts it
 * in the plugin's GamePlayerMan.
 */
public class MoreActions implements Listener {

    /**
     * Captured when the listener is constructed.
     */
    private final Main plugin = Main.getPlugin();

    @EventHandler
    public void onJoin(PlayerJoinEvent e){

        Player player = e.getPlayer();

        GamePlayer gamePlayer = new GamePlayer(player.getUniqueId(), player.getName());
        gamePlayer.setStaffchat(false);
        gamePlayer.setStaffmode(false);
        plugin.getGamePlayerMan().getPlayers().put(player.getUniqueId(), gamePlayer);

    }


}

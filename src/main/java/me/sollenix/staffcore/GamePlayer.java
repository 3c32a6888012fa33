/*
 * Holds one player's staff state: two flags, both false until set, alongside the UUID, nick and a
 * Player reference. All fields are plain get/set pairs with no checks.
 */
package me.sollenix.staffcore;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class GamePlayer {
    private boolean staffchat = false;
    private boolean staffmode = false;
    private UUID uuid;
    private Player player;
    private String nick;

    public GamePlayer(UUID uuid, String nick) {
        this.uuid = uuid;
        // Resolved once at construction; Bukkit.getPlayer returns null when that UUID is not
        // online, and the reference changes later only through setPlayer.
        this.player = Bukkit.getPlayer(uuid);
        this.nick = nick;
    }

    /* getters */

    public boolean isStaffchat() {
        return staffchat;
    }

    public boolean isStaffmode() {
        return staffmode;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Player getPlayer() {
        return player;
    }

    public String getNick() {
        return nick;
    }

    /* setters */

    public void setStaffchat(boolean staffchat) {
        this.staffchat = staffchat;
    }

    public void setStaffmode(boolean staffmode) {
        this.staffmode = staffmode;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}

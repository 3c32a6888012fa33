// Stand-in for the Bukkit API (stubs/, left out of the plugin jar): only the members that StaffCore and the stand-in server call.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    UUID getUniqueId();

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    void setHealth(double health);

    void setFoodLevel(int value);

    void setFlying(boolean value);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);
}

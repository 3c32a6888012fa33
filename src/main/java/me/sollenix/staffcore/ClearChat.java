package me.sollenix.staffcore;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /clearchat: under staffcore.clearchat it clears the chat of every online player who
 * lacks staffcore.clearchat.bypass, by sending them 100 blank lines.
 */
public class ClearChat implements CommandExecutor {
    /**
     * Returning true even on denial keeps Bukkit from printing the plugin.yml usage text.
     */
    @Override
    public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
        // The console can pass this check too; it gets only the confirmation, since the blank
        // lines go to online players.
        if(executor.hasPermission("staffcore.clearchat")){
            for (Player player : Bukkit.getOnlinePlayers()){
                if(!player.hasPermission("staffcore.clearchat.bypass")){
                    for (int i = 0; i < 100; i++) {
                        player.sendMessage(" ");
                    }
                }
            }
            executor.sendMessage("§aEl chat ha sido limpiado");
        }else{
            executor.sendMessage("§cNo tienes permisos para usar este comando");
        }
        return true;
    }
}

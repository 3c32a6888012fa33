/*
 * Handles /feed under staffcore.feed: with no argument it fills the calling player's hunger bar,
 * and with one name it fills that online player's and messages both sides. Every path returns
 * true, so the server never prints the command's usage text.
 */
package me.sollenix.staffcore;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
        String executorName = executor.getName();
        // Looked up by name so the player object is at hand; for the console this is null, which
        // is why the no-argument branch checks instanceof before using it.
        Player executorPlayer = Bukkit.getPlayer(executorName);
        if(executor.hasPermission("staffcore.feed")){
            if(args.length == 0){
                if(executor instanceof Player){
                    // 20 is a full hunger bar.
                    executorPlayer.setFoodLevel(20);
                    executorPlayer.sendMessage("§aTu apetito ha sido satisfecho");
                }else{
                    System.out.println("§cNo puedes ejecutar comandos desde consola");
                }
            } else if(args.length == 1){
                String targetName = args[0];
                Player target = Bukkit.getPlayer(targetName);
                if(target == null){
                    executor.sendMessage("§cEse jugador no existe o no está online");
                    return true;
                }
                target.setFoodLevel(20);
                executor.sendMessage("§aEl apetito de " + targetName + " ha sido satisfecho");
                target.sendMessage("§aTu apetito ha sido satisfecho por " + executor.getName());
            }else{
                executor.sendMessage("§cUtiliza bien los argumentos. Si no sabes cómo se usa introduce /mod help");
            }
        }else{
            executor.sendMessage("§cNo tienes permisos para usar este comando");
        }
        return true;
    }
}

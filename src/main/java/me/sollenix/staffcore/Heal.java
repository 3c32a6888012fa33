/*
 * Handles /heal under staffcore.heal: no argument restores the calling player's health, one name
 * restores that online player's and tells both sides, and any other count prints the usage hint.
 * The named form also works from the console.
 */
package me.sollenix.staffcore;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {

        String executorName = executor.getName();
        // Null for the console, so the no-argument path checks instanceof before touching it.
        Player executorPlayer = Bukkit.getPlayer(executorName);
        if(executor.hasPermission("staffcore.heal")){
            if(args.length == 0){
                if(executor instanceof Player){
                    // 20.0 is the default maximum health of ten hearts.
                    executorPlayer.setHealth(20.0);
                    executor.sendMessage("§aTu vida ha sido curada");
                }else{
                    System.out.println("§cNo puedes ejecutar comandos desde consola");
                }
            } else if(args.length == 1){
                String targetName = args[0];
                Player targetPlayer = Bukkit.getPlayer(targetName);
                if(targetPlayer == null){
                    executor.sendMessage("§cEse jugador no existe o no está online");
                    // Returning here skips the heal and both messages below.
                    return true;
                }
                targetPlayer.setHealth(20.0);
                executor.sendMessage("§aLa vida de " + targetName + " ha sido curada");
                targetPlayer.sendMessage("§aTu vida ha sido curada por " + executor.getName());
            }else{
                executor.sendMessage("§cUtiliza bien los argumentos. Si no sabes cómo se usa introduce /mod help");
            }
        }else{
            executor.sendMessage("§cNo tienes permisos para usar este comando");
        }

        return true;
    }
}

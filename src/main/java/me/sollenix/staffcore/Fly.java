/*
 * Handles /fly, toggling whether a player may fly, either for the caller or, with
 * staffcore.fly.other as well, for a named online player. Both the toggle and the messages are
 * driven by getAllowFlight, and every path returns true.
 */
package me.sollenix.staffcore;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {
private Main plugin = Main.getPlugin();
    @Override
    public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
        String executorName = executor.getName();
        Player executorPlayer = Bukkit.getPlayer(executorName);
        if(executor.hasPermission("staffcore.fly")){
            if(args.length == 0){
                if(executor instanceof Player){
                    // The toggle follows whether flight is allowed, so a player who is allowed to
                    // fly but is standing on the ground gets it turned off.
                    if(!executorPlayer.getAllowFlight()){
                        executorPlayer.setAllowFlight(true);
                        executorPlayer.sendMessage("§aFly activado");
                        // Called after allowing flight, since Bukkit refuses to make a player fly
                        // while flight is disallowed.
                        executorPlayer.setFlying(true);
                    }else{
                        executorPlayer.setAllowFlight(false);
                        executorPlayer.sendMessage("§cFly desactivado");
                        executorPlayer.setFlying(false);
                    }
                }else{
                    System.out.println("§cNo puedes ejecutar comandos desde consola");
                }
            } else if(args.length == 1){
                // Bukkit.getPlayer on the console's name gives null, so when run from the console
                // this branch does nothing and sends no reply.
                if(executorPlayer instanceof Player){
                    String targetName = args[0];
                    Player targetPlayer = Bukkit.getPlayer(targetName);
                    // The target is looked up only after the extra permission passes, so a caller
                    // without it gets the permission message even for a name that is not online.
                    if(executor.hasPermission("staffcore.fly.other")){
                        if(targetPlayer == null){
                            executor.sendMessage("§cEse jugador no existe o no está online");
                        }else if(!targetPlayer.getAllowFlight()){
                            // Only allows flight here; unlike the self toggle the target is not
                            // put into flight, so they start flying on their own.
                            targetPlayer.setAllowFlight(true);
                            executor.sendMessage("§aFly para " + targetPlayer.getName() + " ha sido activado");
                            targetPlayer.sendMessage("§aFly activado por " + executor.getName());

                        }else{
                            targetPlayer.setAllowFlight(false);
                            executor.sendMessage("§cFly para " + targetPlayer.getName() + " ha sido desactivado");
                            targetPlayer.sendMessage("§cFly desactivado por " + executor.getName());
                            // Called after disallowing flight, the same order as in the self
                            // toggle.
                            targetPlayer.setFlying(false);
                        }
                    }else{
                        executor.sendMessage("§cNo tienes permisos para usar este comando");
                    }
                }
            }else{
                executor.sendMessage("§cUtiliza bien los argumentos. Si no sabes cómo se usa introduce /mod help");
            }
        }else{
            executor.sendMessage("§cNo tienes permisos para usar este comando");
        }
        return true;
    }
}

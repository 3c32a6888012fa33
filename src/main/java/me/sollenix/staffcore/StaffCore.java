/*
 * Handles /mod for players only: with no argument it toggles the caller between survival and
 * spectator, with help it lists the plugin's commands, and with any other single word it toggles
 * that online player. Each path checks its own permission, staffcore.mod, staffcore.help or
 * staffcore.mod.other, and every path returns true.
 */
package me.sollenix.staffcore;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffCore implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
        // The console is turned away before any argument is read, so even /mod help is
        // player-only.
        if(executor instanceof Player){
            if(args.length == 0){
                Player executorPlayer = executor.getServer().getPlayer(executor.getName());
                if(executor.hasPermission("staffcore.mod")){
                    // Only survival counts as off: a caller in creative or adventure is switched
                    // to survival, not spectator.
                    if(executorPlayer.getGameMode() == GameMode.SURVIVAL){
                        executorPlayer.setGameMode(GameMode.SPECTATOR);
                        executorPlayer.sendMessage("§aStaff mode activado");
                    }else{
                        executorPlayer.setGameMode(GameMode.SURVIVAL);
                        executorPlayer.sendMessage("§cStaff mode desactivado");
                    }
                }else{
                    executor.sendMessage("§cNo tienes permisos para usar este comando");
                }
            }else if(args.length == 1){
                // Checked before the name lookup, so help is never taken as a player name; the
                // return keeps it from falling through.
                if(args[0].equalsIgnoreCase("help")){
                    if(executor.hasPermission("staffcore.help")){
                        executor.sendMessage("§aAyuda en Staff Core");
                        executor.sendMessage("§a");
                        executor.sendMessage("§6/mod: §fSe te activa el staff mode");
                        executor.sendMessage("§6/mod {player}: §fSe le activa el staff mode a ese jugador");
                        executor.sendMessage("§6/feed: §fSe te llena el apetito");
                        executor.sendMessage("§6/feed {player}: §fSe le llena el apetito a el jugador indicado");
                        executor.sendMessage("§6/heal: §fSe te llena la vida");
                        executor.sendMessage("§6/heal {player}: §fSe le llena la vida al jugador indicado");
                        executor.sendMessage("§6/fly: §fSe te activa el fly");
                        executor.sendMessage("§6/fly {player}: §fSe le activa el fly al jugador indicado");
                        executor.sendMessage("§6/clearchat: §fLimpia el chat a todos los jugadores menos a los que tienen bypass");
                        executor.sendMessage("§6/sc <mensaje>: §fEnvia un mensaje entre staffs.");
                    }else{
                        executor.sendMessage("§cNo tienes permisos para hacer eso");
                    }
                    return true;
                }
                // Targeting someone needs only staffcore.mod.other, not staffcore.mod, and whether
                // the target is online is tested before that permission.
                String targetName = args[0];
                Player player = Bukkit.getPlayer(targetName);
                if(player != null){
                    if(executor.hasPermission("staffcore.mod.other")){
                        if(player.getGameMode() == GameMode.SURVIVAL){
                            player.setGameMode(GameMode.SPECTATOR);
                            // Only the target is told of the change; the caller gets no
                            // confirmation.
                            player.sendMessage("§aStaff mode activado por " + executor.getName());
                        }else{
                            // As for the caller, any mode other than survival flips back to
                            // survival.
                            player.setGameMode(GameMode.SURVIVAL);
                            player.sendMessage("§cStaff mode desactivado por " + executor.getName());
                        }
                    }else{
                        executor.sendMessage("§cNo tienes permisos para usar este comando");
                    }
                }else{
                    executor.sendMessage("§cEse jugador no existe o no está online");
                }
            }else{
                // Two or more arguments land here.
                executor.sendMessage("§cUtiliza bien los argumentos. Si no sabes cómo se usa introduce /mod help");
            }
        }else{
            // Written to standard output rather than sent to the sender.
            System.out.println("§cNo puedes ejecutar comandos desde consola");
        }
        return true;
    }
}

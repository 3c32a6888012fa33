/*
 * Relays /sc text to staff: the sender needs staffcore.sc, the arguments are joined with single
 * spaces, & becomes the § colour prefix, and each recipient holding the same permission gets the
 * line under the sender's name or CONSOLE.
 */
package me.sollenix.staffcore;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /sc, which relays a message to online players holding staffcore.sc, tagged [SC].
 */
public class StaffChat implements CommandExecutor {

    private final Main plugin = Main.getPlugin();


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        Player staff = Bukkit.getPlayer(sender.getName());
        // the console has no online player behind it
        if(staff != null){
            plugin.getGamePlayerMan().getGamePlayer(staff.getUniqueId(), staff.getName());
        }
        if(sender.hasPermission("staffcore.sc")){
            if(args.length == 0){
                sender.sendMessage("§cMal uso. Uso correcto: /sc <mensaje>");
            }else if(args.length >= 1){
                // Players and the console differ only in the name shown after the [SC] tag.
                if(sender instanceof Player){
                    for (Player player : Bukkit.getOnlinePlayers()){
                        if(player.hasPermission("staffcore.sc")){
                            String message = "";
                            // Appends every argument followed by a space, so for args "hola" and
                            // "&amundo" the text is "hola §amundo " before the trim; replacing
                            // inside the loop re-scans the growing string each pass but gives the
                            // same result as one final replace.
                            for (int i = 0; i < args.length; i++) {
                                message += args[i] + " ";
                                message = message.replace("&", "§");
                            }
                            // Removes the trailing space left by the join.
                            message = message.trim();
                            // staff is non-null here because the sender is a Player.
                            player.sendMessage("§3[SC] §f" + staff.getName() + ": " + message);
                        }
                    }
                }else{
                    // Messages sent from the console also go only to players holding staffcore.sc.
                    for (Player player : Bukkit.getOnlinePlayers()){
                        if(player.hasPermission("staffcore.sc")){
                            String message = "";
                            for (int i = 0; i < args.length; i++) {
                                message += args[i] + " ";
                                message = message.replace("&", "§");
                            }
                            message = message.trim();
                            player.sendMessage("§3[SC] §fCONSOLE: " + message);
                        }
                    }
                }
            }
        }else{
            sender.sendMessage("§cNo tienes permisos para ejecutar este comando");
        }
        return true;
    }
}

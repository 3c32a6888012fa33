// Stand-in for the Bukkit API (stubs/, left out of the plugin jar): only the members that StaffCore and the stand-in server call.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);

    Server getServer();
}

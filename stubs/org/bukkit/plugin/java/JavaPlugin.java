// Stand-in for the Bukkit API (stubs/, left out of the plugin jar): only the members that StaffCore and the stand-in server call.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;

    /** Called by the stand-in server before onEnable, as a real server's plugin loader sets these up. */
    public final void init(Server server, PluginDescriptionFile description) {
        this.server = server;
        this.description = description;
    }

    public final Server getServer() {
        return server;
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    /**
     * Exact-name lookup here; Bukkit lowercases the name first.
     */
    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    @Override
    public void onEnable() {
    }
}

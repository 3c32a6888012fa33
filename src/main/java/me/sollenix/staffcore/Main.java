/*
 * Plugin entry point: on enable it stores itself in a static field, creates the GamePlayerMan,
 * registers the join listener and binds the six command executors, then schedules a startup
 * banner. Other classes reach this shared state through getPlugin().
 */
package me.sollenix.staffcore;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main plugin;
    private GamePlayerMan gamePlayerMan;

    public static Main getPlugin() {
        return plugin;
    }

    public static void setPlugin(Main plugin) {
        Main.plugin = plugin;
    }

    public void onEnable(){

        // Set before the listener and the executors below are constructed, because MoreActions,
        // Fly and StaffChat read getPlugin() in their field initializers.
        plugin = this;

        gamePlayerMan = new GamePlayerMan();

        registerListeners();

        // getCommand returns null for a name missing from the plugin descriptor, so each of these
        // six names must be declared there.
        this.getCommand("mod").setExecutor(new StaffCore());
        this.getCommand("feed").setExecutor(new Feed());
        this.getCommand("heal").setExecutor(new Heal());
        this.getCommand("fly").setExecutor(new Fly());
        this.getCommand("clearchat").setExecutor(new ClearChat());
        this.getCommand("sc").setExecutor(new StaffChat());

        // ahora el mensaje de activacion
        Bukkit.getScheduler().runTaskLater(this, () ->{
            // Runs 40 ticks after enabling, two seconds at the normal 20 ticks per second.
            System.out.println("§aSTAFF CORE");
            System.out.println("§a");
            System.out.println("§7version: " + getDescription().getVersion());
            System.out.println("§a");
            System.out.println("§7made by lunarfox");
        }, 40L);
    }
    public void registerListeners(){
        getServer().getPluginManager().registerEvents(new MoreActions(), this);
    }

    public GamePlayerMan getGamePlayerMan() {
        return gamePlayerMan;
    }

    public void setGamePlayerMan(GamePlayerMan gamePlayerMan) {
        this.gamePlayerMan = gamePlayerMan;
    }
}

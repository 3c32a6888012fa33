// Stand-in for a Minecraft server (stubs/, left out of the plugin jar), not the real one. It loads
// the plugin named by plugin.yml on the class path, as a server loading the jar does, and reads
// console lines from standard input:
//   join NAME [PERMISSION...]  a player comes online holding just those permission nodes
//   NAME /command [args]       that player runs the command
//   /command [args]            the console (CONSOLE, every permission) runs the command
//   hurt NAME N                lowers that player's health and food level by N
//   state NAME                 prints health, food level, game mode, allow-flight and flying
// Every message sent to a player or the console is printed as "[NAME] message".
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final ScheduledExecutorService tasks = Executors.newSingleThreadScheduledExecutor();
    private final CommandSender console = new Sender("CONSOLE", null);

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        PluginDescriptionFile description = new PluginDescriptionFile(
                StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
        for(String name : description.getCommands().keySet()){
            server.commands.put(name, new PluginCommand(name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(server, description);
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for(String line; (line = in.readLine()) != null;){
            if(!line.trim().isEmpty()){
                server.console(line.trim().split("\\s+"));
            }
        }
        server.tasks.shutdown();
        server.tasks.awaitTermination(1, TimeUnit.MINUTES);
    }

    private synchronized void console(String[] words) throws Exception {
        StandInPlayer player = players.get(words.length > 1 ? words[1].toLowerCase() : "");
        if(words[0].equals("join") && words.length > 1){
            player = new StandInPlayer(words[1], Arrays.asList(words).subList(2, words.length));
            players.put(words[1].toLowerCase(), player);
            PlayerJoinEvent event = new PlayerJoinEvent(player);
            for(Object[] handler : handlers){
                Method method = (Method) handler[1];
                if(method.getParameterTypes()[0].isInstance(event)){
                    method.invoke(handler[0], event);
                }
            }
        }else if(words[0].equals("hurt") && player != null && words.length == 3){
            player.health = Math.max(0, player.health - Integer.parseInt(words[2]));
            player.food = Math.max(0, player.food - Integer.parseInt(words[2]));
        }else if(words[0].equals("state") && player != null){
            System.out.println(player.getName() + ": health " + player.health + ", food " + player.food + ", "
                    + player.mode + ", allow-flight " + player.allowFlight + ", flying " + player.flying);
        }else if(words[0].startsWith("/")){
            run(console, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
        }else if(words.length > 1 && words[1].startsWith("/") && getPlayer(words[0]) != null){
            run(getPlayer(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        }else{
            System.out.println("? join NAME [PERMISSION...] | NAME /command [args] | /command [args] | hurt NAME N | state NAME");
        }
    }

    private void run(CommandSender sender, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if(command == null){
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try{
            // The boolean from onCommand is ignored here, unlike Bukkit, which sends the command's
            // usage text when an executor returns false.
            command.getExecutor().onCommand(sender, command, label, args);
        }catch(RuntimeException e){
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }

    @Override
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    @Override
    public Player getPlayer(UUID id) {
        for(StandInPlayer player : players.values()){
            if(player.id.equals(id)){
                return player;
            }
        }
        return null;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned in this stub; Bukkit also registers non-public handler
        // methods declared on the listener's own class.
        for(Method method : listener.getClass().getMethods()){
            if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1){
                handlers.add(new Object[]{listener, method});
            }
        }
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        // A tick is 1/20 s.
        tasks.schedule(() -> {
            // Tasks run on a separate executor thread after wall-clock time, serialized with
            // console input by the server's lock, unlike Bukkit, which runs them on the main
            // server thread after that many ticks however long a tick takes.
            synchronized(this){
                task.run();
            }
        }, delay * 50, TimeUnit.MILLISECONDS);
        return new BukkitTask(){};
    }

    private static class Sender implements CommandSender {
        private final String name;
        private final List<String> permissions;

        Sender(String name, List<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        @Override
        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean hasPermission(String node) {
            return permissions == null || permissions.contains(node);
        }

        @Override
        public Server getServer() {
            return Bukkit.getServer();
        }
    }

    private static class StandInPlayer extends Sender implements Player {
        private final UUID id = UUID.randomUUID();
        private double health = 20;
        private int food = 20;
        private GameMode mode = GameMode.SURVIVAL;
        private boolean allowFlight;
        private boolean flying;

        StandInPlayer(String name, List<String> permissions) {
            super(name, permissions);
        }

        @Override
        public UUID getUniqueId() {
            return id;
        }

        @Override
        public GameMode getGameMode() {
            return mode;
        }

        @Override
        public void setGameMode(GameMode mode) {
            this.mode = mode;
        }

        @Override
        public void setHealth(double health) {
            // No range check here; Bukkit throws IllegalArgumentException when health is below
            // zero or above the player's maximum health.
            this.health = health;
        }

        @Override
        public void setFoodLevel(int value) {
            food = value;
        }

        @Override
        public boolean getAllowFlight() {
            return allowFlight;
        }

        @Override
        public void setFlying(boolean value) {
            if(value && !allowFlight){
                throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
            }
            flying = value;
        }

        @Override
        public void setAllowFlight(boolean flight) {
            allowFlight = flight;
            flying = flying && flight;
        }
    }
}

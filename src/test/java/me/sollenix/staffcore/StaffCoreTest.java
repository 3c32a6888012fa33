/*
 * Drives each scenario end to end: run feeds console lines to StandInServer.main through a swapped
 * System.in and returns what it printed. Assertions then search that text with assertInOrder, or
 * inspect objects still reachable through Bukkit.getServer, because the static server field that
 * main sets is never cleared. Players' messages read "[NAME] message", and state lines report
 * health, food, game mode and flight.
 */
package me.sollenix.staffcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/**
 * Each test runs one session of the stand-in server, which loads the plugin from plugin.yml, and
 * reads what it printed.
 */
class StaffCoreTest {

    private static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Lines are joined with newlines so main reads them one at a time; main returns only after
        // all input is read and its scheduled tasks have finished.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        // UTF-8 here and in the decode below keeps the § colour codes intact.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try{
            StandInServer.main(new String[0]);
        }finally{
            // Restored in finally so a failing session cannot leave later tests writing into this
            // buffer.
            System.setOut(out);
            System.setIn(in);
        }
        return buffer.toString("UTF-8");
    }

    /** Each expected piece must appear after the one before it. */
    private static void assertInOrder(String out, String... expected) {
        // at moves past the end of each match, so a piece listed twice needs two separate
        // occurrences, as with the two refusals that open the feed and heal scenario.
        int at = 0;
        for(String piece : expected){
            int found = out.indexOf(piece, at);
            assertTrue(found >= 0, "missing \"" + piece + "\" after offset " + at + " in:\n" + out);
            at = found + piece.length();
        }
    }

    @Test
    void startGivesEveryCommandItsExecutorAndPrintsTheBannerAfterFortyTicks() throws Exception {
        long start = System.currentTimeMillis();
        String out = run();
        // 40 ticks at 50 ms each is 2000 ms, and main waits for the delayed banner task, so a
        // session lasts at least that long.
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertInOrder(out, "§aSTAFF CORE", "§7version: 1.0", "§7made by lunarfox");
        Class<?>[] executors = {StaffCore.class, Feed.class, Heal.class, Fly.class, ClearChat.class, StaffChat.class};
        String[] names = {"mod", "feed", "heal", "fly", "clearchat", "sc"};
        for(int i = 0; i < names.length; i++){
            assertSame(executors[i], Bukkit.getServer().getPluginCommand(names[i]).getExecutor().getClass());
        }
    }

    @Test
    void joinPutsEachPlayersOwnGamePlayerInTheRegistry() throws Exception {
        run("join Ana", "join Bob");
        GamePlayerMan registry = Main.getPlugin().getGamePlayerMan();
        for(String name : Arrays.asList("Ana", "Bob")){
            Player player = Bukkit.getPlayer(name);
            GamePlayer gamePlayer = registry.getGamePlayer(player.getUniqueId(), name);
            assertEquals(player.getUniqueId(), gamePlayer.getUuid());
            assertEquals(name, gamePlayer.getNick());
            assertSame(player, gamePlayer.getPlayer());
            assertFalse(gamePlayer.isStaffchat() || gamePlayer.isStaffmode());
        }
        // A random UUID matches no joined player, so the lookup must give null even though the
        // nick is real.
        assertNull(registry.getGamePlayer(UUID.randomUUID(), "Ana"));
    }

    @Test
    void modTogglesStaffModeForSelfAndForOthersWithPermission() throws Exception {
        // Ana holds both mod nodes and Bob only staffcore.mod, so Bob's attempt on Ana is refused;
        // the bare /mod comes from CONSOLE, which passes every permission check, yet must still be
        // turned away.
        String out = run("join Ana staffcore.mod staffcore.mod.other", "join Bob staffcore.mod",
                "Ana /mod", "state Ana", "Ana /mod", "state Ana", "Ana /mod Bob", "state Bob",
                "Bob /mod Ana", "Ana /mod Zed", "Ana /mod Bob extra", "/mod");
        assertInOrder(out, "[Ana] §aStaff mode activado", "Ana: health 20.0, food 20, SPECTATOR",
                "[Ana] §cStaff mode desactivado", "Ana: health 20.0, food 20, SURVIVAL",
                "[Bob] §aStaff mode activado por Ana", "Bob: health 20.0, food 20, SPECTATOR",
                "[Bob] §cNo tienes permisos para usar este comando",
                "[Ana] §cEse jugador no existe o no está online",
                "[Ana] §cUtiliza bien los argumentos. Si no sabes cómo se usa introduce /mod help",
                "§cNo puedes ejecutar comandos desde consola");
    }

    @Test
    void modHelpNeedsItsPermission() throws Exception {
        // Bob holds no nodes, so even the upper-case HELP argument must give the refusal and never
        // the help text.
        String out = run("join Ana staffcore.help", "join Bob", "Ana /mod help", "Bob /mod HELP");
        assertInOrder(out, "[Ana] §aAyuda en Staff Core", "[Ana] §6/mod: §fSe te activa el staff mode",
                "[Ana] §6/sc <mensaje>: §fEnvia un mensaje entre staffs.", "[Bob] §cNo tienes permisos para hacer eso");
        assertFalse(out.contains("[Bob] §aAyuda"));
    }

    @Test
    void feedAndHealFillOwnOrAnothersBars() throws Exception {
        // hurt 5 leaves each player at 15 health and 15 food; Bob's refused commands keep him
        // there, /feed restores only food, /heal only health, and the bare /heal is a console run
        // with no target.
        String out = run("join Ana staffcore.feed staffcore.heal", "join Bob", "hurt Ana 5", "hurt Bob 5",
                "Bob /feed", "Bob /heal", "state Bob", "Ana /feed", "state Ana", "Ana /feed Bob", "state Bob",
                "Ana /heal", "state Ana", "/heal Bob", "state Bob", "/heal", "Ana /feed Zed", "Ana /heal Zed",
                "Ana /feed a b", "Ana /heal a b");
        assertInOrder(out, "[Bob] §cNo tienes permisos para usar este comando",
                "[Bob] §cNo tienes permisos para usar este comando", "Bob: health 15.0, food 15",
                "[Ana] §aTu apetito ha sido satisfecho", "Ana: health 15.0, food 20",
                "[Ana] §aEl apetito de Bob ha sido satisfecho", "[Bob] §aTu apetito ha sido satisfecho por Ana",
                "Bob: health 15.0, food 20", "[Ana] §aTu vida ha sido curada", "Ana: health 20.0, food 20",
                "[CONSOLE] §aLa vida de Bob ha sido curada", "[Bob] §aTu vida ha sido curada por CONSOLE",
                "Bob: health 20.0, food 20", "§cNo puedes ejecutar comandos desde consola",
                "[Ana] §cEse jugador no existe o no está online", "[Ana] §cEse jugador no existe o no está online",
                "[Ana] §cUtiliza bien los argumentos", "[Ana] §cUtiliza bien los argumentos");
    }

    @Test
    void flyTogglesOwnFlightAndAnothersWithPermission() throws Exception {
        // Enabling flight for someone else only allows it, so Bob shows allow-flight true with
        // flying false; the third Ana /fly Bob turns it on again, so Bob's own /fly switches it
        // off.
        String out = run("join Ana staffcore.fly staffcore.fly.other", "join Bob staffcore.fly",
                "Ana /fly", "state Ana", "Ana /fly", "state Ana", "Bob /fly Ana", "Ana /fly Bob", "state Bob",
                "Ana /fly Bob", "state Bob", "Ana /fly Bob", "Bob /fly", "state Bob", "Ana /fly Zed");
        assertInOrder(out, "[Ana] §aFly activado", "Ana: health 20.0, food 20, SURVIVAL, allow-flight true, flying true",
                "[Ana] §cFly desactivado", "Ana: health 20.0, food 20, SURVIVAL, allow-flight false, flying false",
                "[Bob] §cNo tienes permisos para usar este comando",
                "[Ana] §aFly para Bob ha sido activado", "[Bob] §aFly activado por Ana", "allow-flight true, flying false",
                "[Ana] §cFly para Bob ha sido desactivado", "[Bob] §cFly desactivado por Ana",
                "Bob: health 20.0, food 20, SURVIVAL, allow-flight false, flying false",
                "[Ana] §aFly para Bob ha sido activado", "[Bob] §cFly desactivado",
                "Bob: health 20.0, food 20, SURVIVAL, allow-flight false, flying false",
                "[Ana] §cEse jugador no existe o no está online");
    }

    @Test
    void clearChatSparesBypassHolders() throws Exception {
        String out = run("join Ana staffcore.clearchat", "join Bob staffcore.clearchat.bypass", "Ana /clearchat",
                "Bob /clearchat", "/clearchat");
        assertInOrder(out, "[Ana] §aEl chat ha sido limpiado", "[Bob] §cNo tienes permisos para usar este comando",
                "[CONSOLE] §aEl chat ha sido limpiado");
        // Each blank message prints as "[Ana] " plus a space, hence two spaces; limit -1 keeps
        // trailing pieces, so pieces minus one counts occurrences: 100 from Ana's run plus 100
        // from the console's.
        assertEquals(200, out.split("\\[Ana\\]  \n", -1).length - 1);
        assertFalse(out.contains("[Bob]  \n"));
    }

    @Test
    void staffChatReachesOnlyStaff() throws Exception {
        // &c in the message is expected back as §c, the bare /sc is a console broadcast, and Cid
        // holds no nodes.
        String out = run("join Ana staffcore.sc", "join Bob staffcore.sc", "join Cid", "Ana /sc &chola equipo",
                "/sc hola staff", "Ana /sc", "Cid /sc hola");
        assertInOrder(out, "[Ana] §3[SC] §fAna: §chola equipo", "[Bob] §3[SC] §fAna: §chola equipo",
                "[Ana] §3[SC] §fCONSOLE: hola staff", "[Bob] §3[SC] §fCONSOLE: hola staff",
                "[Ana] §cMal uso. Uso correcto: /sc <mensaje>", "[Cid] §cNo tienes permisos para ejecutar este comando");
        assertFalse(out.contains("[Cid] §3[SC]"));
    }
}

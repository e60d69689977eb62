/*
 * Checks the second Throw plug-in: its config defaults, its five permission nodes, the /throw
 * command, block and mob throwing, the cooldowns, and switching each kind of throw on and off.
 * Each test deletes config.yml, loads the plug-in through Console and plays console lines as
 * Steve. Assertions read Bukkit.transcript or the saved file. Cooldown messages are matched with a
 * one-second range because some milliseconds pass between a throw and its refusal.
 */
package me.pelberia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Test;

import stubs.Console;

public class MainTest {
    private static final File CONFIG = new File("plugins/Throw/config.yml");
    /**
     * These are the nodes the plug-in must register on enable and unregister on disable.
     */
    private static final String[] PERMISSIONS = {"Throw.throw.block", "Throw.throw.entity", "Throw.throw.tnt", "Throw.pickaxe", "Throw.sword"};
    private static final List<String> printed = Bukkit.transcript;

    @Before
    public void noConfig() {
        CONFIG.delete();
    }

    /** Loads the plug-in as the stand-in server does, then plays the console lines. */
    private Console start(String... lines) throws Exception {
        Console console = new Console(new File("target/classes"));
        console.run(lines);
        return console;
    }

    private static void writeConfig(String yaml) throws IOException {
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    private static String readConfig() throws IOException {
        return new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void enableWritesTheDefaultsAndDisableRemovesThePermissions() throws Exception {
        Console console = start();
        // The exact string fixes the key order and the defaults: block cooldown is off, entity
        // cooldown is on, and both kinds of throw are enabled.
        assertEquals("world: world\nthrow-velocity-block: 1\nthrow-velocity-entity: 1\nblock-cooldown: false\nentity-cooldown: true\n"
                + "throw-entity-bool: true\nthrow-block-bool: true\n", readConfig());
        PluginManager plugins = Bukkit.getServer().getPluginManager();
        for (String node : PERMISSIONS) {
            assertNotNull(node, plugins.getPermission(node));
        }
        // After disablePlugin every node must be gone, so getPermission gives null for each one.
        plugins.disablePlugin(console.plugin);
        for (String node : PERMISSIONS) {
            assertNull(node, plugins.getPermission(node));
        }
    }

    @Test
    public void throwGivesThePickaxeAndTheSwordToSelfOrToAnOnlinePlayer() throws Exception {
        // Alex joins before anything is given. An op giving to someone else produces a line for
        // each of the two players, and a name with nobody online gets the red "isn't online"
        // reply.
        start("join Alex", "/throw pickaxe Alex", "op", "/throw pickaxe", "/throw sword Alex", "/throw sword Nobody");
        assertEquals("[Steve] \u00a7aAlex\u00a7c isn't online!", printed.get(0));
        assertTrue(printed.contains("Steve gets IRON_PICKAXE \"\u00a7bAnger Management Pickaxe\""));
        assertTrue(printed.contains("[Steve] \u00a7aHere you go!"));
        assertTrue(printed.contains("Alex gets IRON_SWORD \"\u00a7cAnger Management Sword\""));
        assertTrue(printed.contains("[Alex] \u00a7bSteve\u00a7a gave you a special sword!"));
        assertTrue(printed.contains("[Steve] \u00a7bAlex\u00a7a got your sword!"));
        assertTrue(printed.contains("[Steve] \u00a7aNobody\u00a7c isn't online!"));
    }

    @Test
    public void throwWithoutArgumentsSaysSo() throws Exception {
        // With no arguments the reply has no colour code.
        start("/throw");
        assertTrue(printed.contains("[Steve] Wrong arguments!"));
    }

    @Test
    public void blockDisableStopsBlockThrowingAndEnableBringsItBack() throws Exception {
        // The disable switch is saved to config.yml, and the DIRT click afterwards leaves the
        // block in place.
        start("op", "/throw pickaxe", "/throw block disable", "click DIRT");
        assertTrue(readConfig().contains("throw-block-bool: false"));
        assertFalse(printed.contains("block DIRT -> AIR"));
        // The file kept false from the last start, since it is only deleted before each test, so
        // enable has to write true back.
        start("op", "/throw pickaxe", "/throw block enable", "click SAND");
        assertTrue(readConfig().contains("throw-block-bool: true"));
        assertTrue(printed.contains("block SAND -> AIR"));
    }

    @Test
    public void aBlockIsThrownOnlyWithThePermissionAndInTheConfiguredWorld() throws Exception {
        Console console = start("/throw pickaxe", "click STONE", "perm Throw.throw.block", "world nether", "click STONE");
        // Only two lines are printed and none is a throw: the first click lacks Throw.throw.block,
        // and the second happens in the nether.
        assertEquals(2, printed.size());
        console.run("world world", "click STONE");
        // At yaw 0 the direction is (-0.0, 0, 1). The x is -0.0 because it is -1 × sin 0, z is 1
        // scaled to 1.5, and y is throw-velocity-block, 1.
        assertTrue(printed.contains("FALLING_BLOCK velocity -0.0, 1.0, 1.5"));
        assertTrue(printed.contains("block STONE -> AIR"));
    }

    @Test
    public void withBlockCooldownAThrowStartsItAndTheNextClickIsRefused() throws Exception {
        // Only this key is set, so the block cooldown runs for its default length, 20 seconds by
        // the message below.
        writeConfig("block-cooldown: true\n");
        start("op", "/throw pickaxe", "click TNT", "click DIRT");
        assertTrue(printed.contains("spawned PRIMED_TNT"));
        assertFalse(printed.contains("block DIRT -> AIR"));
        // The refusal arrives just under 20000 ms after the throw, so the regex allows 19 or 20
        // seconds, depending on how the remainder is counted.
        assertTrue(printed.get(printed.size() - 1).matches("\\[Steve] \u00a7aYou have \u00a7b(19|20)\u00a7a seconds left until you can throw another block\\."));
    }

    @Test
    public void theSwordThrowsAMobThenTheThrowersOwnCooldownAndEntityDisableStopIt() throws Exception {
        // The first pig click happens with the pickaxe in hand and throws nothing. After hold 1
        // the next click throws, and the one after is refused by the default entity cooldown.
        Console console = start("op", "/throw pickaxe", "/throw sword", "entity PIG", "hold 1", "entity PIG", "entity PIG");
        assertEquals("PIG velocity -0.0, 1.0, 1.5", printed.get(printed.size() - 2));
        assertEquals(1, printed.stream().filter(line -> line.startsWith("PIG velocity")).count());
        assertTrue(printed.get(printed.size() - 1).matches("\\[Steve] \u00a7aYou have \u00a7b(14|15)\u00a7a seconds left until you can throw another mob\\."));
        // Alex has never thrown, and the cooldown is kept per player name, so Steve's running
        // cooldown does not stop him.
        Player alex = console.server.join("Alex");
        alex.setOp(true);
        console.run("/throw sword Alex");
        // The event is fired directly with Alex as the clicker and a new pig at his location.
        console.server.getPluginManager().callEvent(new PlayerInteractEntityEvent(alex, new Entity(EntityType.PIG, alex.getLocation())));
        assertEquals("PIG velocity -0.0, 1.0, 1.5", printed.get(printed.size() - 1));
        console.run("/throw entity disable", "entity PIG");
        // The last line is the disabled message rather than a cooldown message, even though
        // Steve's cooldown is still running.
        assertEquals("[Steve] \u00a7cThrowing mobs disabled!", printed.get(printed.size() - 1));
    }
}

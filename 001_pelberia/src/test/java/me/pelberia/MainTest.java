/*
 * Checks the first Throw plug-in end to end. Each test deletes plugins/Throw/config.yml, loads the
 * built plug-in through Console and plays console lines as the player Steve. It then checks the
 * saved config, the registered permission nodes or the lines collected in Bukkit.transcript. Tests
 * that call start twice need each start to begin with an empty transcript, or their size and
 * absence checks would see the earlier run's lines.
 */
package me.pelberia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.Before;
import org.junit.Test;

import stubs.Console;

public class MainTest {
    private static final File CONFIG = new File("plugins/Throw/config.yml");
    /**
     * This is the same list object as Bukkit.transcript, and Bukkit.setServer clears that list
     * instead of replacing it, so this alias stays current across servers.
     */
    private static final List<String> printed = Bukkit.transcript;

    @Before
    public void noConfig() {
        // Each test begins from the defaults. If there is no file, delete just returns false.
        CONFIG.delete();
    }

    /** Loads the plug-in as the stand-in server does, then plays the console lines. */
    private Console start(String... lines) throws Exception {
        Console console = new Console(new File("target/classes"));
        console.run(lines);
        return console;
    }

    private static void writeConfig(String yaml) throws IOException {
        // The folder may not exist before the first start, and Files.write does not create parent
        // folders.
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    private static String readConfig() throws IOException {
        return new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void enableWritesTheDefaultsKeepsSetValuesAndAddsThePermissions() throws Exception {
        start();
        // The exact string pins both the key order and the block style: world comes first, then
        // throw-velocity as the integer 1.
        assertEquals("world: world\nthrow-velocity: 1\n", readConfig());
        for (String node : new String[] {"Throw.throw", "Throw.throw.tnt", "Throw.paxe"}) {
            assertNotNull(node, Bukkit.getServer().getPluginManager().getPermission(node));
        }
        // A value that is already set must survive the next enable, while the missing key is
        // filled in from the defaults.
        writeConfig("world: arena\n");
        start();
        assertEquals("world: arena\nthrow-velocity: 1\n", readConfig());
    }

    @Test
    public void paxeGivesTheNamedPickaxeToAnOpAndRefusesOthers() throws Exception {
        start("/paxe");
        assertEquals("[Steve] \u00a7cYou do not have the right permissions! Talk to your administrator if you think this is a mistake.", printed.get(0));
        assertEquals(1, printed.size());
        // In Player.hasPermission op counts as every node, so the same command now gives the
        // pickaxe, its name shown in aqua (§b).
        start("op", "/paxe");
        assertTrue(printed.contains("Steve gets IRON_PICKAXE \"\u00a7bAnger Management Pickaxe\""));
    }

    @Test
    public void rightClickThrowsTheBlockOnlyWithThePermissionAndInTheConfiguredWorld() throws Exception {
        writeConfig("throw-velocity: 2.5\n");
        Console console = start("perm Throw.paxe", "/paxe", "look 90 0", "click STONE");
        // Four steps print only one line, so the STONE click without Throw.throw neither spawns an
        // entity nor changes a block.
        assertEquals(1, printed.size());

        console.run("perm Throw.throw");
        Block sand = new Block(new Location(console.steve.getWorld(), 0, 0), Material.SAND, (byte) 3);
        // The event is fired directly with SAND of data 3, so the thrown block's material and data
        // can be checked.
        console.server.getPluginManager().callEvent(new PlayerInteractEvent(console.steve, Action.RIGHT_CLICK_BLOCK, console.steve.getItemInHand(), sand));
        FallingBlock thrown = (FallingBlock) console.steve.getWorld().getEntities().get(0);
        assertEquals(Material.SAND, thrown.getMaterial());
        assertEquals(3, thrown.getBlockData());
        // Index 0 is the pickaxe line and index 1 the spawn line. Yaw 90 gives direction x = -sin
        // 90° = -1, which the throw scales to -1.5, and y is the configured 2.5. In doubles cos
        // 90° is not exactly 0, so only the prefix is compared.
        assertTrue(printed.get(2), printed.get(2).startsWith("FALLING_BLOCK velocity -1.5, 2.5, "));
        assertEquals(Material.AIR, sand.getType());

        console.run("world nether", "click DIRT");
        // There are still four lines, because the nether is not the configured world and the DIRT
        // click throws nothing.
        assertEquals(4, printed.size());
    }

    @Test
    public void tntIsPrimedForAnOpWithTheTntPermissionAndFallsForOthers() throws Exception {
        start("op", "perm Throw.throw.tnt", "/paxe", "click TNT");
        assertTrue(printed.contains("spawned PRIMED_TNT"));
        assertTrue(printed.contains("block TNT -> AIR"));
        // Without op the TNT only falls. The assertFalse holds only because this start begins with
        // an empty transcript, since the first start printed that line.
        start("perm Throw.throw", "perm Throw.throw.tnt", "perm Throw.paxe", "/paxe", "click TNT");
        assertTrue(printed.contains("spawned FALLING_BLOCK TNT"));
        assertFalse(printed.contains("spawned PRIMED_TNT"));
    }
}

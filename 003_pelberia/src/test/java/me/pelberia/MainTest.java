/*
 * Checks the third Throw plug-in: configurable item names, a configurable cooldown length, riding
 * mode and the sneak throw. Every start first writes config.yml from the given YAML, then loads
 * the plug-in through Console and plays console lines as Steve. The helper last reads lines
 * counted back from the end of Bukkit.transcript, so each check depends on how many lines the
 * steps after it print.
 */
package me.pelberia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.Test;

import stubs.Console;

public class MainTest {
    private static final File CONFIG = new File("plugins/Throw/config.yml");
    private static final List<String> printed = Bukkit.transcript;

    @Before
    public void noConfig() {
        CONFIG.delete();
    }

    /** Writes config.yml, loads the plug-in as the stand-in server does, then plays the console lines. */
    private Console start(String yaml, String... lines) throws Exception {
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
        Console console = new Console(new File("target/classes"));
        console.run(lines);
        return console;
    }

    private static String last(int back) {
        // last(1) is the newest line and last(2) the one before it.
        return printed.get(printed.size() - back);
    }

    @Test
    public void theGivenItemsCarryTheConfiguredNamesAndOnlyPlayersGetThem() throws Exception {
        // The names come from config, with colour codes added: aqua for the pickaxe and red for
        // the sword.
        start("pick-name: Rock Lifter\nsword-name: Bonk\n", "/throw pickaxe", "/throw sword");
        assertTrue(printed.contains("Steve gets IRON_PICKAXE \"\u00a7bRock Lifter\""));
        assertTrue(printed.contains("Steve gets IRON_SWORD \"\u00a7cBonk\""));
        String config = new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
        // The user's key stays first in the saved file, and the missing cooldown length is filled
        // in as 20000 ms.
        assertTrue(config.startsWith("pick-name: Rock Lifter\n"));
        assertTrue(config.contains("\nthrow-block-cooldown: 20000\n"));
        // This sender is an op but not a Player, and its messages go to the transcript under
        // [Server], so the refusal can be checked.
        Bukkit.getServer().dispatchCommand(new CommandSender() {
            public boolean isOp() {
                return true;
            }

            public void sendMessage(String message) {
                printed.add("[Server] " + message);
            }
        }, "throw pickaxe");
        assertEquals("[Server] \u00a7cOnly players can use this command!", last(1));
    }

    @Test
    public void thePickaxeThrowsTheBlock() throws Exception {
        start("", "op", "/throw pickaxe", "click STONE");
        // At yaw 0 the block throw here is unscaled: x is -1 × sin 0 = -0.0, y is 1 and z is cos 0
        // = 1.
        assertEquals("FALLING_BLOCK velocity -0.0, 1.0, 1.0", last(2));
        assertEquals("block STONE -> AIR", last(1));
    }

    @Test
    public void ridingLiftsABlockStartingTheCooldownAndSneakingThrowsIt() throws Exception {
        // With riding on, the STONE click lifts the block as Steve's passenger and starts the
        // block cooldown, and the DIRT click is refused.
        Console console = start("riding: true\nblock-cooldown: true\n", "op", "/throw pickaxe", "click STONE", "click DIRT");
        assertEquals("Steve carries FALLING_BLOCK", last(3));
        assertEquals("block STONE -> AIR", last(2));
        assertTrue(last(1).endsWith(" seconds left until you can throw another block."));
        console.run("sneak");
        // Sneaking ejects the carried block, then sets its velocity from the look direction, with
        // y taken from throw-velocity-block, here 1.
        assertEquals("Steve drops FALLING_BLOCK", last(2));
        assertEquals("FALLING_BLOCK velocity -0.0, 1.0, 1.0", last(1));
    }

    @Test
    public void theSwordThrowsAMobUntilEntityThrowingIsDisabled() throws Exception {
        // With entity cooldown off, the second pig click can only be stopped by the disable
        // switch.
        start("entity-cooldown: false\n", "op", "/throw sword", "entity PIG", "/throw entity disable", "entity PIG");
        assertEquals("PIG velocity -0.0, 1.0, 1.5", last(2));
        assertEquals("[Steve] \u00a7cThrowing mobs disabled!", last(1));
    }

    @Test
    public void theCooldownsTakeTheirConfiguredLengths() throws Exception {
        // The lengths are 3000 and 5000 ms, so the remaining seconds can only be 2–3 and 4–5.
        start("block-cooldown: true\nthrow-block-cooldown: 3000\nthrow-entity-cooldown: 5000\n",
                "op", "/throw pickaxe", "/throw sword", "click STONE", "click DIRT", "hold 1", "entity PIG", "entity PIG");
        assertFalse(printed.contains("block DIRT -> AIR"));
        // Three lines back is the block refusal: after it come the pig's velocity line and then
        // the mob refusal.
        assertTrue(last(3).matches("\\[Steve] \u00a7aYou have \u00a7b[23]\u00a7a seconds left until you can throw another block\\."));
        assertTrue(last(1).matches("\\[Steve] \u00a7aYou have \u00a7b[45]\u00a7a seconds left until you can throw another mob\\."));
    }
}

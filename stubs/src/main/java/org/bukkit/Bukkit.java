// Stand-in for the Bukkit API: only the members the plug-ins, console and tests call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {
    /** Every line the stand-in server has printed since the server was set. */
    public static final List<String> transcript = new ArrayList<>();
    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * This replaces a set server, unlike Bukkit, which throws.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
        transcript.clear();
    }

    public static Player getPlayerExact(String name) {
        return server.getPlayerExact(name);
    }

    /** Prints a line of what happens in the stand-in world. */
    public static void log(String line) {
        System.out.println(line);
        transcript.add(line);
    }
}

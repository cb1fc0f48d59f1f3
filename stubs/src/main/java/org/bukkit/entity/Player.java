// A stand-in for the Bukkit server API: an online player with the permissions given at join. The
// messages sent to the player are printed as "[to <name>] <message>".
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

import java.io.PrintStream;
import java.util.Set;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;

    public Player(String name, Set<String> permissions, PrintStream out) {
        this.name = name;
        this.permissions = permissions;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Join permissions only; Bukkit also counts op status and defaults.
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        out.println("[to " + name + "] " + message);
    }
}

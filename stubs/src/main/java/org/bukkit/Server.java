// A stand-in for the Bukkit server: it loads the plug-ins in ./plugins, keeps the online players and
// reads console lines (join, chat, quit, /command, tags, stop) from standard input.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PluginManager pluginManager;
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println(message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.pluginManager = new PluginManager(out);
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        File[] jars = server.getPluginsFolder().listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.console(line)) {
        }
        server.stop();
    }

    /** Creates the main class that the plugin.yml of this class loader names, and enables it. */
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        plugins.clear();
    }

    /** Runs one console line; false once the server is to stop. */
    public boolean console(String line) {
        String[] words = line.trim().split(" +");
        String name = words.length > 1 ? words[1] : "";
        Player player = getPlayer(name);
        if (words[0].equals("stop")) {
            return false;
        } else if (words[0].equals("tags")) {
            for (Player online : players.values()) {
                Team team = scoreboardManager.getMainScoreboard().getEntryTeam(online.getName());
                out.println(team == null ? online.getName() : team.getPrefix() + online.getName() + team.getSuffix());
            }
        } else if (words[0].equals("join") && !name.isEmpty()) {
            player = new Player(name, new HashSet<>(Arrays.asList(words).subList(2, words.length)), out);
            players.put(name.toLowerCase(), player);
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if ((words[0].equals("quit") || words[0].equals("chat")) && !name.isEmpty() && player == null) {
            out.println(name + " is not online");
        } else if (words[0].equals("quit")) {
            pluginManager.callEvent(new PlayerQuitEvent(player));
            players.remove(name.toLowerCase());
        } else if (words[0].equals("chat") && words.length > 2) {
            chat(player, line.trim().split(" +", 3)[2]);
        } else if (words[0].startsWith("/")) {
            command(console, line.trim());
        } else {
            out.println("Console lines: join <player> [permission ...], chat <player> <text>, quit <player>, /<command>, tags, stop");
        }
        return true;
    }

    private void chat(Player player, String text) {
        if (!text.startsWith("/")) {
            // The chat event runs on the calling thread here and cannot be cancelled, unlike
            // Bukkit, where it usually runs off the main thread and a cancelled message is not
            // sent.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
            pluginManager.callEvent(event);
            out.println("<" + player.getName() + "> " + event.getMessage());
            return;
        }
        command(player, text);
    }

    /** Runs a "/label args" line as the sender, as a player's chat or the console types it. */
    private void command(CommandSender sender, String text) {
        String[] words = text.substring(1).split(" +");
        String label = words[0].toLowerCase();
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                try {
                    // An executor's exception is only printed here, unlike Bukkit, which wraps it
                    // in a CommandException and tells the sender an internal error occurred.
                    command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
                } catch (RuntimeException e) {
                    e.printStackTrace(out);
                }
                return;
            }
        }
        sender.sendMessage("Unknown command.");
    }

    public File getPluginsFolder() {
        return new File(folder, "plugins");
    }

    public Player getPlayer(String name) {
        // Only an exact name, in any case, is found here, unlike Bukkit, whose getPlayer also
        // matches a player by the start of the name.
        return players.get(name.toLowerCase());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }
}

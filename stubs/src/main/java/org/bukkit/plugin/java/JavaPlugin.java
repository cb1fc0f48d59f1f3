// A stand-in for the Bukkit server API: the base of a plug-in's main class. It reads plugin.yml and
// the bundled config.yml through the class loader of the plug-in, and keeps its files in
// plugins/<name>/.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class JavaPlugin {
    private final ClassLoader loader = getClass().getClassLoader();
    private final Map<String, Object> description = readYaml(loader.getResourceAsStream("plugin.yml"));
    private final File configFile = new File(new File(Bukkit.getServer().getPluginsFolder(),
            (String) description.get("name")), "config.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    protected JavaPlugin() {
        // A plugin.yml without commands throws here; Bukkit allows none.
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        declared.forEach((name, command) -> commands.put(name, new PluginCommand(name, (String) command.get("usage"))));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String name) {
        // Exact name only; Bukkit also lowercases it and finds aliases.
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads config.yml from the data folder again; a key that it lacks falls back to the bundled one. */
    public void reloadConfig() {
        try {
            Map<String, Object> values = configFile.exists() ? readYaml(Files.newInputStream(configFile.toPath())) : new LinkedHashMap<>();
            config = new FileConfiguration(values, readYaml(loader.getResourceAsStream("config.yml")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        getConfig().save(configFile);
    }

    /** Copies the bundled config.yml to the data folder only when none is there. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = loader.getResourceAsStream("config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> readYaml(InputStream in) {
        if (in == null) {
            return new LinkedHashMap<>();
        }
        try (in) {
            Map<String, Object> values = new Yaml().load(in);
            return values == null ? new LinkedHashMap<>() : values;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

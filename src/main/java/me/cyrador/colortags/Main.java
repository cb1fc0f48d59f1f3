/*
 * Plugin entry point. On enable it registers every color and custom-tag listener plus its own chat
 * handler, copies the default config to the data folder if absent, stores itself in the static
 * plugin field and binds the three commands to their executors. The static field is set after the
 * listeners are registered but before the executors are built, and ColorTag depends on that order.
 * Its chat handler lets admins use & as a color-code prefix in chat.
 */
package me.cyrador.colortags;

import me.cyrador.colortags.Commands.ColorTag;
import me.cyrador.colortags.Commands.TagAdd;
import me.cyrador.colortags.Commands.TagRemove;
import me.cyrador.colortags.Listeners.Aqua;
import me.cyrador.colortags.Listeners.Black;
import me.cyrador.colortags.Listeners.Blue;
import me.cyrador.colortags.Listeners.CustomTag;
import me.cyrador.colortags.Listeners.CustomTag2;
import me.cyrador.colortags.Listeners.CustomTag3;
import me.cyrador.colortags.Listeners.DarkAqua;
import me.cyrador.colortags.Listeners.DarkBlue;
import me.cyrador.colortags.Listeners.DarkGray;
import me.cyrador.colortags.Listeners.DarkGreen;
import me.cyrador.colortags.Listeners.DarkRed;
import me.cyrador.colortags.Listeners.Gold;
import me.cyrador.colortags.Listeners.Gray;
import me.cyrador.colortags.Listeners.Green;
import me.cyrador.colortags.Listeners.LightPurple;
import me.cyrador.colortags.Listeners.Purple;
import me.cyrador.colortags.Listeners.Red;
import me.cyrador.colortags.Listeners.White;
import me.cyrador.colortags.Listeners.Yellow;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    FileConfiguration config = this.getConfig();
    /**
     * Null until onEnable assigns it; getInstance returns this same reference, so it too returns
     * null before then.
     */
    public static Main plugin;

    public static Main getInstance(){
        return plugin;
    }

    public void onEnable() {
        //Events
        registerEvents();
        //Config
        registerConfig();
        //Command Executors
        plugin = this;
        // ColorTag's field initializer calls Main.plugin.getConfig(), so these executors must be
        // created after plugin = this; constructing ColorTag earlier would throw a
        // NullPointerException.
        getCommand("colortags").setExecutor(new ColorTag());
        getCommand("tagset").setExecutor(new TagAdd());
        getCommand("tagremove").setExecutor(new TagRemove());
        getServer().getConsoleSender().sendMessage("§7[§cINFO§7]§e" + "  testing the" + "§9§o" + " waters");
        getServer().getConsoleSender().sendMessage("§7[§cINFO§7]§e" + "  " + "Fetching local files");
        getServer().getConsoleSender().sendMessage("§7[§cINFO§7]§e" + "  " + "loading " + "§6" + "ColorTags1.0");
        getServer().getConsoleSender().sendMessage("§7[§cINFO§7]§e" + "  " + "§6" + "ColorTags1.0" + "§e" + " has been successfully" + "§a ENABLED...");
    }
    /**
     * Every listener is registered with this plugin as owner, so Bukkit unregisters them when the
     * plugin is disabled. Main.plugin is still null while they are constructed; the three
     * custom-tag listeners receive the instance through their constructors instead.
     */
    private void registerEvents(){
        //List Events
        getServer().getPluginManager().registerEvents(new Red(), this);
        getServer().getPluginManager().registerEvents(new Blue(), this);
        getServer().getPluginManager().registerEvents(new LightPurple(), this);
        getServer().getPluginManager().registerEvents(new Purple(), this);
        getServer().getPluginManager().registerEvents(new Gold(), this);
        getServer().getPluginManager().registerEvents(new Black(), this);
        getServer().getPluginManager().registerEvents(new Green(), this);
        getServer().getPluginManager().registerEvents(new Yellow(), this);
        getServer().getPluginManager().registerEvents(new DarkRed(), this);
        getServer().getPluginManager().registerEvents(new Aqua(), this);
        getServer().getPluginManager().registerEvents(new DarkAqua(), this);
        getServer().getPluginManager().registerEvents(new Gray(), this);
        getServer().getPluginManager().registerEvents(new DarkGray(), this);
        getServer().getPluginManager().registerEvents(new DarkGreen(), this);
        getServer().getPluginManager().registerEvents(new DarkBlue(), this);
        //Custom Events
        getServer().getPluginManager().registerEvents(new CustomTag3(this), this);
        getServer().getPluginManager().registerEvents(new CustomTag2(this), this);
        getServer().getPluginManager().registerEvents(new CustomTag(this), this);
        getServer().getPluginManager().registerEvents(new White(), this);
        // Registers this class itself so that onChat below receives chat events.
        getServer().getPluginManager().registerEvents(this, this);
    }

    public void onDisable() {
        getServer().getConsoleSender().sendMessage("§7[§cINFO§7]§e" + "  shutting down" + " §6" + "ColorTags");
        getServer().getConsoleSender().sendMessage("§7[§cINFO§7]§e" + "  " + "§6" + "ColorTags1.0" + "§e" + " has been successfully" + "§c DISABLED...");

    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        if(e.getPlayer().hasPermission("colortags.admin")){
            // Every ampersand becomes the § prefix, e.g. "&cHello & bye" becomes "§cHello § bye";
            // players without colortags.admin keep their text unchanged.
            e.setMessage(e.getMessage().replace("&","§"));
        }
    }
    private void registerConfig(){
        // saveDefaultConfig copies the config.yml bundled in the plugin jar to the data folder
        // only when no file exists there, so edits to it survive restarts.
        saveDefaultConfig();
    }
}

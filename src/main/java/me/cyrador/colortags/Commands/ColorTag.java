/*
 * Handles the /colortags admin command. With reload it reloads the plugin config from disk and
 * writes it back. With list it prints the sixteen color names that /tagset accepts, each in its
 * own color code. With no argument it prints a usage line. The static Main.plugin must already be
 * set when this class is constructed, because its field initializer reads the config through it.
 */
package me.cyrador.colortags.Commands;

import me.cyrador.colortags.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;

public class ColorTag implements CommandExecutor, Listener {
    FileConfiguration config = Main.plugin.getConfig();
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Any sender, the console and command blocks included, is answered.
        if (sender.hasPermission("colortags.admin")) {
            // getName returns the registered command name rather than the alias typed, so aliases
            // declared for the command still pass this test.
            if (cmd.getName().equalsIgnoreCase("colortags")) {
                if (args.length == 0) {
                    sender.sendMessage("§6§lColorTags§8§l » §cCorrect Usage: /colortags <list/reload>");
                    return true;
                }
                // Reload Command
                else if (args[0].equalsIgnoreCase("reload")) {
                    Main.plugin.reloadConfig();
                    // This runs after reloadConfig, so what is written to config.yml is the
                    // content just read from disk, not older in-memory values.
                    Main.plugin.saveConfig();
                    sender.sendMessage("§6§lColorTags§8§l »§2 Plugin config has successfully reloaded!");
                    return true;
                }
                // List Command
                else if (args[0].equalsIgnoreCase("list")){
                    sender.sendMessage("§7§m-----------------------------------------------------");
                    sender.sendMessage("          §6§lColorTags§8§l » §6§l List of Available Colors");
                    sender.sendMessage("                          ");
                    sender.sendMessage("§4DARK_RED, §cRED, §6GOLD, §eYELLOW, §2DARK_GREEN, §aGREEN, §bAQUA,");
                    sender.sendMessage("§3DARK_AQUA, §1DARK_BLUE, §9BLUE, §dLIGHT_PURPLE, §5DARK_PURPLE,");
                    sender.sendMessage("           §fWHITE, §7GRAY, §8DARK_GRAY, §0BLACK");
                    sender.sendMessage("                          ");
                    sender.sendMessage("§7§m-----------------------------------------------------");
                    return true;
                }
                // Any other first argument, such as /colortags help, is accepted silently;
                // returning true means Bukkit prints no usage line.
                return true;
            }
        }
        // Senders without colortags.admin get no message of this command's own, only Bukkit's
        // usage line.
        return false;
    }
}

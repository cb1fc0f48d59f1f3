/*
 * Handles /tagremove <player> for players holding colortags.admin. It looks up the named online
 * player, confirms to the sender and resets the tag by calling NametagChanger with the white code,
 * the same call that /tagset <player> white makes.
 */
package me.cyrador.colortags.Commands;

import me.cyrador.colortags.Utils.NametagChanger;
import me.cyrador.colortags.Utils.TeamAction;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TagRemove implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("colortags.admin")) {
                // Zero arguments print this usage and fall through to return false; two or more
                // arguments get no message at all.
                if (args.length == 0) {
                    p.sendMessage("§6§lColorTags§8§l » §cCorrect Usage: /tagremove <player>");
                }else if (args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        p.sendMessage("§6§lColorTags§8§l » §cInvalid player. Please try again.");
                        // Returning false here makes Bukkit add the usage line after the
                        // invalid-player message.
                        return false;
                    }
                    {
                        p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have removed all tags from §d§o" + target.getDisplayName() + "§o§e.");
                        NametagChanger.changePlayerName(target, "§f", "", TeamAction.CREATE);

                    }
                    if (args.length == 2) {
                        if (Bukkit.getServer().getPlayer(args[0]) == null) {
                            p.sendMessage("§6§lColorTags§8§l » §cInvalid player. Please try again.");
                        }
                    }
                    return true;
                }
            }
        }
        // Reached without a removal, so Bukkit also prints the usage line.
        return false;
    }
}

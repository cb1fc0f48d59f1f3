/*
 * Handles /tagset <player> <color> for players holding colortags.admin. With two arguments it
 * resolves the first as an online player and compares the second case-insensitively against
 * sixteen color names in a chain of nested tests. On a match it sends a confirmation showing the
 * color in its own format and calls NametagChanger.changePlayerName with the matching § code, an
 * empty string and TeamAction.CREATE. Zero or one argument, an offline player and an unknown color
 * each produce a message. The console, players without the permission and three or more arguments
 * fall through to return false without one.
 */
package me.cyrador.colortags.Commands;

import me.cyrador.colortags.Utils.NametagChanger;
import me.cyrador.colortags.Utils.TeamAction;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no state; each call works only from its arguments and Bukkit's online player list, so one
 * instance serves every sender.
 */
public class TagAdd implements CommandExecutor {

    /**
     * Returns true once the two-argument path finds the target online; the other outcomes return
     * false, so Bukkit adds the usage line after them, including after the invalid-player message.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and command-block senders fail this test and get no message, unlike /colortags,
        // which answers any sender.
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // A player without colortags.admin gets no message from this command itself; the false
            // return leaves only Bukkit's usage line.
            if (p.hasPermission("colortags.admin")) {
                // Only zero, one or two arguments are handled; /tagset Steve red extra matches
                // none of these branches, sends nothing and returns false.
                if (args.length == 0) {
                    p.sendMessage("§6§lColorTags§8§l » §cCorrect Usage: /tagset <player> <color>");
                }else if (args.length == 1) {
                    Bukkit.getPlayer(args[0]);
                    // With one argument the color is always missing, so this message is always
                    // sent; for /tagset Steve with no Steve online, the invalid-player message
                    // follows as a second line.
                    p.sendMessage("§6§lColorTags§8§l » §cInvalid color. Use /colortags list to see available colors. Please try again.");
                    // Bukkit.getServer().getPlayer is the same lookup as Bukkit.getPlayer; null
                    // means no online player matched the name.
                    if (Bukkit.getServer().getPlayer(args[0]) == null) {
                        p.sendMessage("§6§lColorTags§8§l » §cInvalid player. Please try again.");
                    }
                }else if (args.length == 2) {
                    // The player is validated before the color, so /tagset Nobody purple reports
                    // only the unknown player even though the color is also invalid.
                    if (Bukkit.getPlayer(args[0]) == null) {
                        p.sendMessage("§6§lColorTags§8§l » §cInvalid player. Please try again.");
                        // Returns before any color test, and the false result adds the usage line
                        // under the message.
                        return false;
                    }
                    // Each color lives in the else branch of the previous one. Adding a color
                    // means nesting another level in place of the else after WHITE. The repeated
                    // args.length == 2 tests are always true at that point.
                    if (args[1].equalsIgnoreCase("BLUE")) {
                        // Repeats the lookup already checked against null above, so target is
                        // non-null when getDisplayName is called below.
                        Player target = Bukkit.getPlayer(args[0]);
                        {
                            // The confirmation shows the target's display name, which may differ
                            // from the name typed, and the color word in its own code plus bold
                            // (§l) and underline (§n).
                            p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §9§l§nBLUE§e.");
                            // §9 is the code for BLUE; the message above and this call must use
                            // the same code, or the confirmation would show a different color from
                            // the tag.
                            NametagChanger.changePlayerName(target, "§9", "", TeamAction.CREATE);
                        }
                    }else if (args.length == 2) {
                        // equalsIgnoreCase compares the whole string, so RED does not also catch
                        // DARK_RED and branch order never decides the result; red, Red and RED all
                        // land here. The accepted names are the same sixteen that /colortags list
                        // prints, so keeping them aligned means editing both files.
                        if (args[1].equalsIgnoreCase("RED")) {
                            Player target = Bukkit.getPlayer(args[0]);
                            {
                                p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §c§l§nRED§e.");
                                // RED maps to §c; every branch passes the same empty string and
                                // TeamAction.CREATE, and only the code differs.
                                NametagChanger.changePlayerName(target, "§c", "", TeamAction.CREATE);
                            }
                        }else if (args.length == 2) {
                            // Names need their underscore: /tagset Steve darkred matches nothing
                            // and ends at the invalid-color message.
                            if (args[1].equalsIgnoreCase("DARK_RED")) {
                                Player target = Bukkit.getPlayer(args[0]);
                                {
                                    p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §4§l§nDARK_RED§e.");
                                    // DARK_RED maps to §4, the darker partner of RED's §c.
                                    NametagChanger.changePlayerName(target, "§4", "", TeamAction.CREATE);
                                }
                            }else if (args.length == 2) {
                                if (args[1].equalsIgnoreCase("GOLD")) {
                                    Player target = Bukkit.getPlayer(args[0]);
                                    {
                                        p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §6§l§nGOLD§e.");
                                        // GOLD maps to §6, the same color as the ColorTags prefix
                                        // in every message.
                                        NametagChanger.changePlayerName(target, "§6", "", TeamAction.CREATE);
                                    }
                                }else if (args.length == 2) {
                                    if (args[1].equalsIgnoreCase("YELLOW")) {
                                        Player target = Bukkit.getPlayer(args[0]);
                                        {
                                            p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §e§l§nYELLOW§e.");
                                            // YELLOW uses §e, the code the surrounding
                                            // confirmation text already uses, so the color word
                                            // stands out only through its bold and underline.
                                            NametagChanger.changePlayerName(target, "§e", "", TeamAction.CREATE);
                                        }
                                    }else if (args.length == 2) {
                                        if (args[1].equalsIgnoreCase("DARK_GREEN")) {
                                            Player target = Bukkit.getPlayer(args[0]);
                                            {
                                                p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §2§l§nDARK_GREEN§e.");
                                                // DARK_GREEN maps to §2, and GREEN below maps to §a.
                                                NametagChanger.changePlayerName(target, "§2", "", TeamAction.CREATE);
                                            }
                                        }else if (args.length == 2) {
                                            if (args[1].equalsIgnoreCase("GREEN")) {
                                                Player target = Bukkit.getPlayer(args[0]);
                                                {
                                                    p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §a§l§nGREEN§e.");
                                                    NametagChanger.changePlayerName(target, "§a", "", TeamAction.CREATE);
                                                }
                                            }else if (args.length == 2){
                                                if (args[1].equalsIgnoreCase("AQUA")) {
                                                    Player target = Bukkit.getPlayer(args[0]);
                                                    {
                                                        p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §b§l§nAQUA§e.");
                                                        // AQUA maps to §b, and DARK_AQUA below maps to §3.
                                                        NametagChanger.changePlayerName(target, "§b", "", TeamAction.CREATE);
                                                    }
                                                }else if (args.length == 2){
                                                    if (args[1].equalsIgnoreCase("DARK_AQUA")) {
                                                        Player target = Bukkit.getPlayer(args[0]);
                                                        {
                                                            p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §3§l§nDARK_AQUA§e.");
                                                            NametagChanger.changePlayerName(target, "§3", "", TeamAction.CREATE);
                                                        }
                                                    }else if (args.length == 2){
                                                        if (args[1].equalsIgnoreCase("DARK_BLUE")) {
                                                            Player target = Bukkit.getPlayer(args[0]);
                                                            {
                                                                p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §1§l§nDARK_BLUE§e.");
                                                                // DARK_BLUE maps to §1, distinct from BLUE's §9 in
                                                                // the first branch.
                                                                NametagChanger.changePlayerName(target, "§1", "", TeamAction.CREATE);
                                                            }
                                                        }else if (args.length == 2){
                                                            // LIGHT_PURPLE (§d) and DARK_PURPLE (§5) are the
                                                            // only purple names; a plain purple argument falls
                                                            // through to the invalid-color message.
                                                            if (args[1].equalsIgnoreCase("LIGHT_PURPLE")) {
                                                                Player target = Bukkit.getPlayer(args[0]);
                                                                {
                                                                    p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §d§l§nLIGHT_PURPLE§e.");
                                                                    NametagChanger.changePlayerName(target, "§d", "", TeamAction.CREATE);
                                                                }
                                                            }else if (args.length == 2){
                                                                if (args[1].equalsIgnoreCase("DARK_PURPLE")) {
                                                                    Player target = Bukkit.getPlayer(args[0]);
                                                                    {
                                                                        p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §5§l§nDARK_PURPLE§e.");
                                                                        NametagChanger.changePlayerName(target, "§5", "", TeamAction.CREATE);
                                                                    }
                                                                }else if (args.length == 2){
                                                                    if (args[1].equalsIgnoreCase("GRAY")) {
                                                                        Player target = Bukkit.getPlayer(args[0]);
                                                                        {
                                                                            p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §7§l§nGRAY§e.");
                                                                            // GRAY maps to §7, and DARK_GRAY below maps to §8.
                                                                            NametagChanger.changePlayerName(target, "§7", "", TeamAction.CREATE);
                                                                        }
                                                                    }else if (args.length == 2){
                                                                        if (args[1].equalsIgnoreCase("DARK_GRAY")) {
                                                                            Player target = Bukkit.getPlayer(args[0]);
                                                                            {
                                                                                p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §8§l§nDARK_GRAY§e.");
                                                                                NametagChanger.changePlayerName(target, "§8", "", TeamAction.CREATE);
                                                                            }
                                                                        }else if (args.length == 2){
                                                                            if (args[1].equalsIgnoreCase("BLACK")) {
                                                                                Player target = Bukkit.getPlayer(args[0]);
                                                                                {
                                                                                    p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §0§l§nBLACK§e.");
                                                                                    // BLACK maps to §0, the last dark code before WHITE
                                                                                    // closes the chain.
                                                                                    NametagChanger.changePlayerName(target, "§0", "", TeamAction.CREATE);
                                                                                }

                                                                            }else if (args.length == 2){
                                                                                // WHITE is tested last, and its else is the single
                                                                                // place where an unmatched color is reported.
                                                                                if (args[1].equalsIgnoreCase("WHITE")) {
                                                                                    Player target = Bukkit.getPlayer(args[0]);
                                                                                    {
                                                                                        p.sendMessage("§6§lColorTags§8§l » §a§oSuccess!§e§o You have changed §d§o" + target.getDisplayName() + "§e§o's nametag to §f§l§nWHITE§e.");
                                                                                        // §f is also what TagRemove passes, so /tagset
                                                                                        // <player> white and /tagremove <player> make the
                                                                                        // identical NametagChanger call.
                                                                                        NametagChanger.changePlayerName(target, "§f", "", TeamAction.CREATE);
                                                                                    }
                                                                                }else{
                                                                                    // Reached for any second argument outside the
                                                                                    // sixteen names; the method still returns true at
                                                                                    // the end of the branch, so no usage line follows.
                                                                                    p.sendMessage("§6§lColorTags§8§l » §cInvalid color. Use /colortags list to see available colors. Please try again.");
                                                                                }
                                                                            }
                                                                        }else{
                                                                            // This else pairs with the inner args.length == 2
                                                                            // test, which is always true here, so the message is
                                                                            // never reached. Unrecognized colors get the
                                                                            // invalid-color message in the else after WHITE.
                                                                            p.sendMessage("§4§lERROR: §cYou don't have permission to execute this command.");
                                                                            return true;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Every two-argument call with an online target ends here, whether or not the
                    // color matched.
                    return true;
                }
            }
        }
        // Every path that does not return earlier ends here, without a color change, so Bukkit
        // also prints the command's usage line after them.
        return false;
    }
}

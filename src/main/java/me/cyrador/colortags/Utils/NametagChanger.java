package me.cyrador.colortags.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * A player's name tag is the prefix and suffix of the player's team on the main scoreboard, which
 * every player sees. There is one team for each prefix and suffix, named from them.
 */
public class NametagChanger {

	public static void changePlayerName(Player player, String prefix, String suffix, TeamAction action) {
		Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
		// Prefix and suffix are joined into the team name, so "§c" with "" and "" with "§c" share
		// one team.
		Team team = board.getTeam(prefix + suffix);
		if (action == TeamAction.CREATE) {
			if (team == null) {
				team = board.registerNewTeam(prefix + suffix);
			}
			team.setPrefix(prefix);
			team.setSuffix(suffix);
			// Takes the player off any other team.
			team.addEntry(player.getName());
		} else if (team != null && team.hasEntry(player.getName())) {
			team.removeEntry(player.getName());
			// The last leaver unregisters the team, so a later CREATE registers it anew.
			if (team.getSize() == 0) {
				team.unregister();
			}
		}
	}
}

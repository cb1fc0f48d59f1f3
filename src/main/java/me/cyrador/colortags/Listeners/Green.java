package me.cyrador.colortags.Listeners;

import me.cyrador.colortags.Utils.NametagChanger;
import me.cyrador.colortags.Utils.TeamAction;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Joining players with colortags.green get the "§a" prefix. The quit handler has no permission
 * check, so DESTROY runs for every player who leaves.
 */
public class Green implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		if (player.hasPermission("colortags.green")) {
			NametagChanger.changePlayerName(player, "§a", "", TeamAction.CREATE);
		}
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		// Must pass the same prefix as the join call.
		NametagChanger.changePlayerName(player, "§a", "", TeamAction.DESTROY);
	}
	
}

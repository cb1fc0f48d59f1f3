/*
 * Gives joining players who hold colortags.customtag a nametag string read from the config key
 * "CustomTag", passing it to NametagChanger with TeamAction.CREATE. On any quit, the same key is
 * read again and passed with TeamAction.DESTROY.
 */
package me.cyrador.colortags.Listeners;

import me.cyrador.colortags.Main;
import me.cyrador.colortags.Utils.NametagChanger;
import me.cyrador.colortags.Utils.TeamAction;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CustomTag implements Listener {
	  private Main plugin;
	  
	  /**
	   * The plugin is kept so that both handlers can read its configuration.
	   */
	  public CustomTag(Main plugin) {
	    this.plugin = plugin;
	  }

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// The config is read on every event rather than cached, so each join uses whatever value
		// is stored at that moment.
		final String Tag = this.plugin.getConfig().getString("CustomTag");
		Player player = e.getPlayer();
		if (player.hasPermission("colortags.customtag")) {
			NametagChanger.changePlayerName(player, Tag, "", TeamAction.CREATE);
		}
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		// This read is also fresh, and there is no permission check on quit, so DESTROY runs for
		// every leaving player.
		final String Tag = this.plugin.getConfig().getString("CustomTag");
		Player player = e.getPlayer();
		NametagChanger.changePlayerName(player, Tag, "", TeamAction.DESTROY);		
	}
	
}

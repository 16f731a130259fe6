/*
 * On join, gives a player with no entry in players.dat a "name:0" line, so later vote increments
 * find a line to update.
 */
package org.velnera.votifierreward.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.velnera.votifierreward.core.PlayerFileManager;

public class PlayerJoin implements Listener {
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		if(PlayerFileManager.getPlayerVoteNum(player) == null){
			PlayerFileManager.addPlayerVote(player);
		}
	}
}

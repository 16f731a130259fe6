/*
 * Handles a Votifier vote for an online player: the stored count is incremented first, then every
 * loaded reward file is checked by its mode and run when it matches. One random number is drawn
 * per vote and shared by all chance rewards.
 */
package org.velnera.votifierreward.events;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.security.SecureRandom;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.velnera.votifierreward.core.PlayerFileManager;
import org.velnera.votifierreward.core.VoteRewardFile;
import org.velnera.votifierreward.core.VoteRewardFileManager;

public class VoteEvent implements Listener {
	@EventHandler
	public void onVotifier(final VotifierEvent event){
		Vote vote = event.getVote();
		Player player = Bukkit.getPlayer(vote.getUsername());
		if(player == null){ return; } //Only online players are rewarded
		// Ranges from 0 to 99, so a chance of 25 runs for draws 0 through 24, about 25 votes in
		// 100.
		Integer random = new SecureRandom().nextInt(100);
		
		//Add vote to player
		PlayerFileManager.addPlayerVoteNum(player);
		
		//Check for vrf's
		List<VoteRewardFile> vrfs = VoteRewardFileManager.getFiles();
		for(VoteRewardFile vrf: vrfs){
			if(vrf.getMode() == VoteRewardFileManager.MODE_CHANCE){
				if(random < vrf.getChance()){ //Chance based reward
					vrf.execute(player, vote);
				}
			} else if(vrf.getMode() == VoteRewardFileManager.MODE_MILESTONE){
				// Compared with the count after this vote's increment, so milestone 10 fires on
				// the tenth vote; a missing entry gives null, which never matches.
				if(vrf.getMilestone().equals(PlayerFileManager.getPlayerVoteNum(player))){ //Milestone based reward
					vrf.execute(player, vote);
				}
			} else if(vrf.getMode() == VoteRewardFileManager.MODE_CONSTANT){ //Constant reward
				vrf.execute(player, vote);
			}
		}
	}
}

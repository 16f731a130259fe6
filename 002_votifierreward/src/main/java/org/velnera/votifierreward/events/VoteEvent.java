package org.velnera.votifierreward.events;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.security.SecureRandom;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.velnera.votifierreward.core.VoteRewardFile;
import org.velnera.votifierreward.core.VoteRewardFileManager;

public class VoteEvent implements Listener {

	@EventHandler
	public void onVotifier(VotifierEvent event) {
		Vote vote = event.getVote();
		Player player = Bukkit.getPlayer(vote.getUsername());
		vote.getAddress();
		vote.getServiceName();
		SecureRandom rand = new SecureRandom();
		Integer random = rand.nextInt(100);
		random = random - 1;
		List<VoteRewardFile> vrfs = VoteRewardFileManager.getFiles();
		// Rewards without a chance always run; others run when the roll is below their chance
		for(VoteRewardFile vrf : vrfs) {
			if(vrf.getChance() == null) {
				vrf.execute(player, vote);
			}else {
				if(random < vrf.getChance()) {
					vrf.execute(player, vote);
				}
			}
		}
	}
	
}

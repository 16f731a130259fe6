// Stand-in for Votifier's VotifierEvent: fired on the server when a vote arrives.
package com.vexsoftware.votifier.model;

import org.bukkit.event.Event;

public class VotifierEvent extends Event {
	private final Vote vote;

	public VotifierEvent(Vote vote){
		this.vote = vote;
	}
	public Vote getVote(){
		return vote;
	}
}

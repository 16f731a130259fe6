// Stand-in for the Bukkit API's Player: a player who joined the stand-in server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;

	public Player(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public boolean isOnline(){
		return Bukkit.getPlayer(name) == this;
	}
	@Override
	public void sendMessage(String message){
		System.out.println("[to " + name + "] " + message);
	}
}

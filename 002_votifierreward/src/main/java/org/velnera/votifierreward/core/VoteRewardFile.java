package org.velnera.votifierreward.core;

import com.vexsoftware.votifier.model.Vote;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class VoteRewardFile {
	
	private String NAME;
	private Double CHANCE = null;
	private List<String> CMDS = new ArrayList<String>();
	private List<String> BCASTS = new ArrayList<String>();
	private List<String> PMS = new ArrayList<String>();
	
	Main plugin = JavaPlugin.getPlugin(Main.class);
	
	public VoteRewardFile(File file) throws IOException {
		this.NAME = file.getName().replace(".vrf", "");
		BufferedReader reader = new BufferedReader(new FileReader(file));
		String line;
		Integer i = 0;
		while ((line = reader.readLine()) != null) {
			i += 1;
			if(!line.isEmpty()) {
				line = line.trim();
				if(line.startsWith(":")) {
					try {
						this.CHANCE = new Double(line.replace(":", ""));
					}catch(NumberFormatException ex) {
						System.out.println("[VotifierReward] failed to load \"" + file.getName() + "\". Please check line: " + i);
					}
				}else if(line.startsWith("/")) {
					this.CMDS.add(line.replaceFirst("/", ""));
				}else if(line.startsWith("$")) {
					this.BCASTS.add(ChatColor.translateAlternateColorCodes('&', line).replaceFirst("\\$", ""));
				}else if(line.startsWith("@")) {
					this.PMS.add(ChatColor.translateAlternateColorCodes('&', line.replaceFirst("@", "")));
				}else {
					System.out.println("[VotifierReward] failed to load \"" + file.getName() + "\". Please check line: " + i);
				}
			}
		}
		reader.close();
	}

	public String getName() {
		return this.NAME;
	}
	
	public Double getChance() {
		return this.CHANCE;
	}
	
	public List<String> getCommands() {
		return this.CMDS;
	}
	
	public List<String> getBroadcasts() {
		return this.BCASTS;
	}
	
	public List<String> getPrivateMessages() {
		return this.PMS;
	}
	
	public void execute(Player player, Vote vote) {
		String prefix = ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("prefix"));
		for(String bcast : this.BCASTS) {
			Bukkit.broadcastMessage(prefix + bcast.replace("%player", player.getName()).replace("%web", vote.getServiceName()).replace("%url", vote.getAddress()));
		}
		for(String pm : this.PMS) {
			if(player.isOnline()) {
				player.sendMessage(prefix + pm.replace("%player", player.getName()).replace("%web", vote.getServiceName()).replace("%url", vote.getAddress()));
			}
		}
		for(String cmd : this.CMDS) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("%player", player.getName()).replace("%web", vote.getServiceName()).replace("%url", vote.getAddress()));
		}
	}
	
}

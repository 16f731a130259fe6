/*
 * Parses one reward file into a chance, a milestone and lists of commands, broadcasts and private
 * messages, then runs them for a voter. Each non-empty line is trimmed and classified by its first
 * character, and a bad line is reported on the console with its line number and skipped. After
 * parsing, the mode is fixed from which values were set. execute substitutes %player, %web and
 * %url into every stored text before sending or running it.
 */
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
	private Integer MILESTONE = null;
	private Integer MODE = null;
	private List<String> CMDS = new ArrayList<String>();
	private List<String> BCASTS = new ArrayList<String>();
	private List<String> PMS = new ArrayList<String>();
	
	Main plugin = JavaPlugin.getPlugin(Main.class);
	
	public VoteRewardFile(File file) throws IOException{
		// Removes every ".vrf" in the name, so "daily.vrf" gives "daily".
		NAME = file.getName().replace(".vrf", "");
		BufferedReader reader = new BufferedReader(new FileReader(file));
		String line;
		Integer i = 0;
		while((line = reader.readLine()) != null){
			// Empty lines are counted too, so the reported number matches the line in the file.
			i = i+1;
			if(!line.isEmpty()){
				line = line.trim();
				if(line.startsWith(":")){ //Chance
					try{
						// All colons are removed, so ":25" gives 25.0; a later chance line
						// overwrites an earlier one.
						CHANCE = new Double(line.replace(":", ""));
					} catch(NumberFormatException ex){
						System.out.println("[VotifierReward] failed to load \"" + file.getName() + "\". Please check line: " + i);
					}
				}
				else if(line.startsWith("!")){ //Milestone
					try{
						MILESTONE = new Integer(line.replace("!", ""));
					} catch(NumberFormatException ex){
						System.out.println("[VotifierReward] failed to load \"" + file.getName() + "\". Please check line: " + i);
					}
				}
				else if(line.startsWith("/")){ //Command
					CMDS.add(line.replaceFirst("/", ""));
				}
				else if(line.startsWith("$")){ //Broadcast
					// Colors are translated first, and the dollar sign is escaped because
					// replaceFirst takes a regular expression.
					BCASTS.add(ChatColor.translateAlternateColorCodes('&', line).replaceFirst("\\$", ""));
				}
				else if(line.startsWith("@")){ //Private message
					PMS.add(ChatColor.translateAlternateColorCodes('&', line.replaceFirst("@", "")));
				}
				else{
					System.out.println("[VotifierReward] failed to load \"" + file.getName() + "\". Please check line: " + i);
				}
			}
		}
		reader.close();
		
		// A milestone wins over a chance when both are given; with neither, the reward runs on
		// every vote.
		if(MILESTONE != null){ MODE = VoteRewardFileManager.MODE_MILESTONE; }
		else if(CHANCE != null){ MODE = VoteRewardFileManager.MODE_CHANCE; }
		else{ MODE = VoteRewardFileManager.MODE_CONSTANT; }
	}
	public String getName(){
		return NAME;
	}
	public Double getChance(){
		return CHANCE;
	}
	public List<String> getCommands(){
		return CMDS;
	}
	public List<String> getBroadcasts(){
		return BCASTS;
	}
	public List<String> getPrivateMessages(){
		return PMS;
	}
	public Integer getMode(){
		return MODE;
	}
	public Integer getMilestone(){
		return MILESTONE;
	}
	public void execute(Player player, Vote vote){
		String prefix = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("prefix"));
		for(String bcast: BCASTS){
			Bukkit.broadcastMessage(prefix + bcast.replace("%player", player.getName()).replace("%web", vote.getServiceName()).replace("%url", vote.getAddress()));
		}
		for(String pm: PMS){
			// Private messages need the player online, while broadcasts go out regardless.
			if(player.isOnline()){
				player.sendMessage(prefix + pm.replace("%player", player.getName()).replace("%web", vote.getServiceName()).replace("%url", vote.getAddress()));
			}
		}
		for(String cmd: CMDS){
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("%player", player.getName()).replace("%web", commandArgument(vote.getServiceName())).replace("%url", commandArgument(vote.getAddress())));
		}
	}
	/**
	 * Replaces each whitespace character with an underscore, so a service name "Top List" becomes
	 * "Top_List" and stays one command argument.
	 */
	private static String commandArgument(String value){
		return value.replaceAll("\\s", "_");
	}
}

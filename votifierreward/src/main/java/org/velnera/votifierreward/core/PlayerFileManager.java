/*
 * Keeps per-player vote counts in players.dat as one "name:count" line per player, read and
 * changed through static methods. Each method opens the file fresh, and the three writers load
 * every line into memory before rewriting the whole file, so calls must not overlap. Names match
 * case-insensitively, and a rewritten entry takes the player's current spelling. I/O errors are
 * printed and swallowed, so a read then returns null and a write is left undone.
 */
package org.velnera.votifierreward.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerFileManager {
	/**
	 * Resolved when the class loads, so the plugin instance must already exist; the path is the
	 * same players.dat that Main creates.
	 */
	static Main plugin = JavaPlugin.getPlugin(Main.class);
	public static File file = new File(plugin.getDataFolder(), "players.dat");
	
	public static Integer getPlayerVoteNum(Player player){
		Integer output = null;
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			String line;
			while((line = reader.readLine()) != null){
				if(!line.isEmpty() && line.contains(":")){
					// Every line is scanned and the last match wins, so a duplicated entry yields
					// its final count; with no match the result stays null.
					if(line.split(":")[0].equalsIgnoreCase(player.getName())){
						output = new Integer(line.split(":")[1]);
					}
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return output;
	}
	
	public static void resetPlayerVoteNum(Player player){
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			List<String> lines = new ArrayList<String>();
			String line;
			while((line = reader.readLine()) != null){
				// Lines that are empty or lack a colon are not carried into the rewritten file.
				if(!line.isEmpty() && line.contains(":")){
					if(line.split(":")[0].equalsIgnoreCase(player.getName())){
						lines.add(player.getName() + ":" + 0);
					}
					else{
						lines.add(line);
					}
				}
			}
			reader.close();
			
			PrintWriter writer = new PrintWriter(file);
			for(String l: lines){
				writer.println(l);
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void addPlayerVoteNum(Player player){
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			List<String> lines = new ArrayList<String>();
			String line;
			while((line = reader.readLine()) != null){
				if(!line.isEmpty() && line.contains(":")){
					if(line.split(":")[0].equalsIgnoreCase(player.getName())){
						// Example: "Steve:4" is rewritten as "Steve:5".
						lines.add(player.getName() + ":" + (new Integer(line.split(":")[1])+1));
					}
					else{
						lines.add(line);
					}
				}
			}
			reader.close();
			
			PrintWriter writer = new PrintWriter(file);
			for(String l: lines){
				writer.println(l);
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void addPlayerVote(Player player){
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			List<String> lines = new ArrayList<String>();
			String line;
			while((line = reader.readLine()) != null){
				// Keeps every non-empty line and appends a fresh "name:0" entry after them; this
				// method does not check for an existing entry.
				if(!line.isEmpty()){
					lines.add(line);
				}
			}
			reader.close();
			
			PrintWriter writer = new PrintWriter(file);
			for(String l: lines){
				writer.println(l);
			}
			writer.println(player.getName() + ":0");
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

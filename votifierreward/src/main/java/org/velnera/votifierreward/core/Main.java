package org.velnera.votifierreward.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.velnera.votifierreward.commands.CmdVote;
import org.velnera.votifierreward.events.PlayerJoin;
import org.velnera.votifierreward.events.VoteEvent;

public class Main extends JavaPlugin {
	public static File dataFolder;
	public static VoteRewardFileManager vrf; //Loads all VoteRewardFiles
	@Override
	public void onEnable() {
		// A setup failure is only printed; enabling goes on with whatever files exist.
		try {
			setupFiles(); //Sets up data folder, config, internal files, rewards folder and players.dat
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Methods.getFiles resolves rewards/ against this static field, so it is null until this
		// line runs.
		dataFolder = this.getDataFolder(); 
		vrf = new VoteRewardFileManager();
		
		//Register events
		PluginManager pm = Bukkit.getPluginManager(); 
		pm.registerEvents(new VoteEvent(), this);
		pm.registerEvents(new PlayerJoin(), this);
		// 'vote' must be a command in plugin.yml, or getCommand gives null.
		getCommand("vote").setExecutor(new CmdVote()); //Register command
	}
	/**
	 * The data folder comes first because saveDefaultConfig and the writes below need it.
	 */
	private void setupFiles() throws Exception{
		//Create data folder if there isn't one 
		if(!getDataFolder().exists()){ getDataFolder().mkdir(); } 
		
		//Save config.yml
		saveDefaultConfig(); 
		
		//Create internal files and folder
		List<File> files = new ArrayList<File>();
		files.add(new File(getDataFolder(), "example.vrf"));
		files.add(new File(getDataFolder(), "tutorial.txt"));
		
		// Both files are rewritten from the jar on every enable, so edits to them are lost; a
		// resource missing from the jar throws and skips the rest of this method.
		for(File file: files){ //For each internal file
			if(!file.exists()){ file.createNewFile(); } //Create file
			
			//Read contents of inside jar
			BufferedReader reader = new BufferedReader(new InputStreamReader(this.getClass().getResourceAsStream("/" + file.getName())));
			List<String> lines = new ArrayList<String>();
			String line;
			while((line = reader.readLine()) != null){
				lines.add(line);
			}
			reader.close();
			
			//Copy contents to internal file
			PrintWriter writer = new PrintWriter(file);
			for(String l: lines){
				writer.println(l);
			}
			writer.close();
		}
		
		//Create rewards folder if there isn't one
		File rewards = new File(getDataFolder(), "rewards/");
		if(!rewards.exists()) rewards.mkdir();
		
		//Create players.dat if there isn't one
		File player_dat = new File(getDataFolder(), "players.dat");
		if(!player_dat.exists()) player_dat.createNewFile();
	}
}

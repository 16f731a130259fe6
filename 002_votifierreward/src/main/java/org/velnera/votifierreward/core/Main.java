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
import org.velnera.votifierreward.events.VoteEvent;

public class Main extends JavaPlugin {

	public static File dataFolder;
	public static VoteRewardFileManager vrf;
	
	@Override
	public void onEnable() {
		try {
			setupFiles();
		} catch (Exception e) {
			e.printStackTrace();
		}
		dataFolder = this.getDataFolder();
		vrf = new VoteRewardFileManager();
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new VoteEvent(), this);
		this.getCommand("vote").setExecutor(new CmdVote());
	}
	
	private void setupFiles() throws Exception {
		if(!this.getDataFolder().exists()) {
			this.getDataFolder().mkdir();
		}
		this.saveConfig();
		List<File> files = new ArrayList<File>();
		files.add(new File(this.getDataFolder(), "example.vrf"));
		files.add(new File(this.getDataFolder(), "tutorial.txt"));
		// Copy bundled resources into the data folder, skipping blank lines
		for(File file : files) {
			if(!file.exists()) {
				file.createNewFile();
				BufferedReader reader = new BufferedReader(new InputStreamReader(this.getClass().getResourceAsStream("/" + file.getName())));
				List<String> lines = new ArrayList<String>();
				String line;
				while ((line = reader.readLine()) != null) {
					if(!line.isEmpty()) {
						lines.add(line);
					}
				}
				reader.close();
				PrintWriter writer = new PrintWriter(file);
				for(String line1 : lines) {
					writer.println(line1);
				}
				writer.close();
			}
		}
		File rewards = new File(this.getDataFolder(), "rewards/");
		if(!rewards.exists()) {
			rewards.mkdir();
		}
	}

}

// Stand-in for the Bukkit API's JavaPlugin: a plugin's data folder, config and commands on the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<Class<?>, JavaPlugin>();
	private File dataFolder;
	private FileConfiguration config;

	public void onEnable(){
	}
	/** Called by the stand-in server once the plugin is loaded. */
	public void enable(File dataFolder){
		this.dataFolder = dataFolder;
		plugins.put(getClass(), this);
		onEnable();
	}
	public File getDataFolder(){
		return dataFolder;
	}
	/** config.yml of the data folder over the defaults in the plugin's own config.yml. */
	public FileConfiguration getConfig(){
		if(config == null){
			config = new FileConfiguration();
			config.load(getClass().getResourceAsStream("/config.yml"));
			config.load(new File(dataFolder, "config.yml"));
		}
		return config;
	}
	/** Writes the plugin's own config.yml to the data folder unless one is there. */
	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		if(file.exists()){ return; }
		try(InputStream in = getClass().getResourceAsStream("/config.yml")){
			// The data folder must already exist; Bukkit's saveResource creates it.
			Files.copy(in, file.toPath());
		} catch(IOException e){
			e.printStackTrace();
		}
	}
	public PluginCommand getCommand(String name){
		return Bukkit.getPluginCommand(name);
	}
	public static <T extends JavaPlugin> T getPlugin(Class<T> type){
		// This gives null before enable; Bukkit throws IllegalStateException.
		return type.cast(plugins.get(type));
	}
}

// Stand-in server, not a real one: enables each plugin jar in plugins/ and reads console lines.
package org.bukkit;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public static void main(String[] args) throws Exception {
		File pluginsFolder = new File("plugins");
		File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars){
			load(new URLClassLoader(new URL[]{ jar.toURI().toURL() }, StandInServer.class.getClassLoader()), pluginsFolder);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")){
			console(line);
		}
	}

	/** Enables the plugin whose plugin.yml the loader holds, with the data folder plugins/<name>/. */
	public static void load(ClassLoader loader, File pluginsFolder) throws Exception {
		// Only main, name and commands are read from plugin.yml, with no check for version, which
		// Bukkit requires.
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<?, ?> pluginCommands = (Map<?, ?>) description.get("commands");
		if(pluginCommands != null){
			for(Object name : pluginCommands.keySet()){
				Bukkit.commands.put(name.toString().toLowerCase(), new PluginCommand());
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.enable(new File(pluginsFolder, (String) description.get("name")));
	}

	public static void console(String line){
		String[] words = line.trim().split("\\s+", 4);
		if(words[0].equals("join") && words.length == 2){
			Player player = new Player(words[1]);
			Bukkit.players.put(player.getName(), player);
			Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		else if(words[0].equals("votifier") && words.length == 4){
			Bukkit.pluginManager.callEvent(new VotifierEvent(new Vote(words[1], words[3], words[2])));
		}
		else if(!words[0].isEmpty()){
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.trim());
		}
	}
}

// Stand-in for the Bukkit server API (no registry serves it): the server's players, commands and console.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static final PluginManager pluginManager = new PluginManager();
	static final Map<String, Player> players = new HashMap<String, Player>();
	static final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private static final CommandSender console = message -> System.out.println(message);

	public static PluginManager getPluginManager(){
		return pluginManager;
	}
	public static Player getPlayer(String name){
		return players.get(name);
	}
	public static PluginCommand getPluginCommand(String name){
		return commands.get(name.toLowerCase());
	}
	public static CommandSender getConsoleSender(){
		return console;
	}
	public static void broadcastMessage(String message){
		System.out.println("[Broadcast] " + message);
	}
	/**
	 * Unknown commands are printed and give true here; Bukkit's dispatchCommand gives false when
	 * no command matches.
	 */
	public static boolean dispatchCommand(CommandSender sender, String commandLine){
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		if(command == null){
			System.out.println("[Command] " + commandLine);
			return true;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}

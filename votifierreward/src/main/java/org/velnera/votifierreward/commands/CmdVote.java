/*
 * Sends the command's sender a header, made from the configured prefix with & colour codes
 * translated, followed by one underlined aqua line for each entry in the configured sites list.
 */
package org.velnera.votifierreward.commands;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.velnera.votifierreward.core.Main;

public class CmdVote implements CommandExecutor {

	Main plugin = JavaPlugin.getPlugin(Main.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("prefix")) + ChatColor.GREEN + 
				"Voting Websites!");
		List<String> sites = this.plugin.getConfig().getStringList("sites");
		for(String site : sites) {
			sender.sendMessage(ChatColor.UNDERLINE.toString() + ChatColor.AQUA + site);
		}
		// Returning true means Bukkit never shows the command's usage text, even when arguments
		// are given.
		return true;
	}

}

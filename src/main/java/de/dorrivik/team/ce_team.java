/*
 * Carries out the /team command. With no arguments it lists each member with their configured
 * message and online status. With arguments it reloads the configuration, or adds, removes or
 * changes a member's Team.<name>.Message entry by calling the plugin's setValueFromKey with the
 * config.yml file. Permissions are checked beforehand by the command preprocess listener, so this
 * class makes no permission checks of its own. Replies come from the static MSG fields, with %name
 * replaced by the target name.
 */
package de.dorrivik.team;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ce_team implements CommandExecutor {
	TEAM plugin;
	
	public ce_team(TEAM p)
	{
		this.plugin = p;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		File cfg = new File(this.plugin.getDataFolder(), "config.yml");
		if(("team").equalsIgnoreCase(cmd.getName()))
		{
			if(args.length == 0)
			{
				sender.sendMessage(MSG.teamPrefix);
				// teamS is the key set taken when MSG.enable last ran, not a live read of the Team
				// section.
				for(String name : MSG.teamS)
				{
					// Example: the message &e%name is %status for online player Bob becomes Bob is
					// followed by MSG.online. Bukkit.getPlayer returns null for a player who is
					// not online, which picks MSG.offline instead.
					String s = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Team."+name+".Message").replaceAll("%name", name).replaceAll("%status", (Bukkit.getPlayer(name) != null) ? MSG.online : MSG.offline));
					sender.sendMessage(s);
				}
				sender.sendMessage(MSG.teamSuffix);
				return true;
			}else if(args.length == 1)
			{
				
				if(("reload").equalsIgnoreCase(args[0]))
				{
					plugin.reloadConfig();
					sender.sendMessage(MSG.reload);
				}else if(("add").equalsIgnoreCase(args[0]))
				{
					sender.sendMessage(MSG.toofewargs);
				}else if(("remove").equalsIgnoreCase(args[0]))
				{
					sender.sendMessage(MSG.toofewargs);
				}else if(("setMsg").equalsIgnoreCase(args[0]))
				{
					sender.sendMessage(MSG.toofewargs);
				}else
				{
					sender.sendMessage(MSG.cmdne);
				}
			}else if(args.length == 2)
			{
				if(args[0].equalsIgnoreCase("add"))
				{
					
					if(!(plugin.getConfig().contains("Team."+args[1])))
					{
						plugin.setValueFromKey(plugin.getConfig(), "Team."+args[1]+".Message", MSG.standardMessage, cfg);
						sender.sendMessage(MSG.added.replaceAll("%name", args[1]));
					}else{
						sender.sendMessage(MSG.alreadyadded.replaceAll("%name", args[1]));
					}
				}else if(args[0].equalsIgnoreCase("remove"))
				{
					if(plugin.getConfig().contains("Team."+args[1]))
					{
						plugin.setValueFromKey(plugin.getConfig(), "Team."+args[1], null, cfg);
						sender.sendMessage(MSG.removed.replaceAll("%name", args[1]));
					}else{
						sender.sendMessage(MSG.notadded.replaceAll("%name", args[1]));
					}
				}else if(("setMsg").equalsIgnoreCase(args[0]))
				{
					sender.sendMessage(MSG.toofewargs);
				}else
				{
					sender.sendMessage(MSG.cmdne);
				}
			}else if(args.length >= 3)
			{
				if(args[0].equalsIgnoreCase("add"))
				{
					if(!(plugin.getConfig().contains("Team."+args[1])))
					{
						// The default message is written first and is then overwritten with the
						// given text a few lines below.
						plugin.setValueFromKey(plugin.getConfig(), "Team."+args[1]+".Message", MSG.standardMessage, cfg);
						sender.sendMessage(MSG.added.replaceAll("%name", args[1]));
						StringBuilder sb = new StringBuilder();
						// The words after the name are joined with a space after each, so add Bob
						// Hi there stores Hi there with a trailing space.
						for(String s : Arrays.copyOfRange(args, 2, args.length))
						{
							sb.append(s).append(" ");
						}
						plugin.setValueFromKey(plugin.getConfig(), "Team."+args[1]+".Message", sb.toString(), cfg);
						return true;
					}else{
						sender.sendMessage(MSG.alreadyadded.replaceAll("%name", args[1]));
					}
				}else if(args[0].equalsIgnoreCase("remove"))
				{
					if(plugin.getConfig().contains("Team."+args[1]))
					{
						plugin.setValueFromKey(plugin.getConfig(), "Team."+args[1], null, cfg);
						sender.sendMessage(MSG.removed.replaceAll("%name", args[1]));
					}else{
						sender.sendMessage(MSG.notadded.replaceAll("%name", args[1]));
					}
				}else if(("setMsg").equalsIgnoreCase(args[0]))
				{
					if(plugin.getConfig().contains("Team."+args[1]))
					{
						StringBuilder sb = new StringBuilder();
						for(String s : Arrays.copyOfRange(args, 2, args.length))
						{
							sb.append(s).append(" ");
						}
						plugin.setValueFromKey(plugin.getConfig(), "Team."+args[1]+".Message", sb.toString(), cfg);
						sender.sendMessage(MSG.messageSet.replaceAll("%name", args[1]));
						return true;
					}else{
						sender.sendMessage(MSG.notadded.replaceAll("%name", args[1]));
					}
				}else{
					sender.sendMessage(MSG.cmdne);
				}
			}
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
	
	

}

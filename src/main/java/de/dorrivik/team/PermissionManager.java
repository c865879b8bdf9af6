/*
 * Checks /team permissions before the command runs by listening to every typed command, and
 * cancels it with the no-permission message when a check fails. The constructor registers the
 * listener, so building one is enough to turn the checks on. The message is split on spaces, so
 * args[0] is the command itself, args[1] the subcommand and args[2] the target name, one index
 * higher than in the array the command executor receives. Each action check grants on Team.*, on
 * the action wildcard or on a node with the target name, and on the .own node only when the target
 * is the player's own name.
 */
package de.dorrivik.team;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PermissionManager implements Listener {
	TEAM plugin;
	public  PermissionManager(TEAM p)
	{
		this.plugin = p;
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
	}
	
	@EventHandler
	public void perm(PlayerCommandPreprocessEvent e)
	{
		// The prefix test also lets through words like /teams, which the exact comparison below
		// turns away.
		if(!(e.getMessage().toLowerCase().startsWith("/team")))
		{
			return;
		}
		Player p = e.getPlayer();
		String[] args = e.getMessage().split(" ");
		if(!args[0].equalsIgnoreCase("/team") && !args[0].equalsIgnoreCase("/team:team"))
		{
			return;
		}
		boolean denied = false;
		if(args.length == 1)
		{

			if(!hasTeamPerm(p))
			{
				denied = true;
			}
		}else if(args.length == 2)
		{
			// With one word after the command only reload is checked; add, remove or setMsg alone
			// pass through here and the executor answers with too few arguments.
			if(args[1].equalsIgnoreCase("reload") && !hasReloadPerm(p))
			{
				denied = true;
			}
		}else if(args.length == 3)
		{
			if(args[1].equalsIgnoreCase("add"))
			{
				if(!hasAddPerm(p, args[2]))
				{
					denied = true;
				}
			}else if(args[1].equalsIgnoreCase("remove"))
			{
				if(!hasRemovePerm(p, args[2]))
				{
					denied = true;
				}
			}
		}else if(args.length >= 4)
		{
			if(args[1].equalsIgnoreCase("add"))
			{
				if(!hasAddPerm(p, args[2]))
				{
					denied = true;
				}
			}else if(args[1].equalsIgnoreCase("remove"))
			{
				if(!hasRemovePerm(p, args[2]))
				{
					denied = true;
				}
			}else if(args[1].equalsIgnoreCase("setMsg"))
			{
				if(!hasChangePerm(p, args[2]))
				{
					denied = true;
				}
			}
		}
		if(denied)
		{
			p.sendMessage(MSG.nopermission);
			e.setCancelled(true);
		}
	}
	
	public boolean hasChangePerm(Player p, String change)
	{
		// Example: player Alex typing setMsg alex passes with Team.change.own, while setMsg Bob
		// needs Team.change.Bob, Team.change.* or Team.*; the node is built from the name as it
		// was typed.
		if(p.getName().equalsIgnoreCase(change)){
			if(p.hasPermission("Team.change.own") || p.hasPermission("Team.change."+change) || p.hasPermission("Team.change.*") || p.hasPermission("Team.*"))
			{
				return true;
			}else{
				return false;
			}
		}
		if((p.hasPermission("Team.change.*") || p.hasPermission("Team.change."+change) || p.hasPermission("Team.*")))
		{
			return true;
		}else{
			return false;
		}
	}
	
	public boolean hasAddPerm(Player p, String add)
	{
		if(p.getName().equalsIgnoreCase(add)){
			if(p.hasPermission("Team.add.own") || p.hasPermission("Team.add."+add) || p.hasPermission("Team.add.*") || p.hasPermission("Team.*"))
			{
				return true;
			}else{
				return false;
			}
		}
		if(p.hasPermission("Team.add.*") || p.hasPermission("Team.add."+add) || p.hasPermission("Team.*"))
		{
			return true;
		}else{
			return false;
		}
	}
	
	public boolean hasRemovePerm(Player p, String remove)
	{
		if(p.getName().equalsIgnoreCase(remove)){
			if(p.hasPermission("Team.remove.own") || p.hasPermission("Team.remove."+remove) || p.hasPermission("Team.remove.*") || p.hasPermission("Team.*"))
			{
				return true;
			}else{
				return false;
			}
		}
		if(p.hasPermission("Team.remove.*") || p.hasPermission("Team.remove."+remove) || p.hasPermission("Team.*"))
		{
			return true;
		}else{
			return false;
		}
	}
	
	public boolean hasTeamPerm(Player p)
	{
		if(p.hasPermission("Team.list") || p.hasPermission("Team.*"))
		{
			return true;
		}else
		{
			return false;
		}
	}
	public boolean hasReloadPerm(Player p)
	{
		if(p.hasPermission("Team.reload") || p.hasPermission("Team.*"))
		{
			return true;
		}else
		{
			return false;
		}
	}
	
}

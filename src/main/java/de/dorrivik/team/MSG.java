/*
 * Reads the chat messages from the plugin configuration into static fields that other classes use
 * as MSG.name, putting green or red in front of most of them and translating '&' color codes. The
 * constructor calls enable right away, so the configuration must be loadable when this object is
 * built. reload sets the fields to null and then runs enable again. enable also copies the member
 * names under the Team section into teamS, which the team listing iterates.
 */
package de.dorrivik.team;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class MSG {
	TEAM plugin;
	MSG m;
	public static String nopermission;
	public static String reload;
	public static String online;
	public static String offline;
	public static String toofewargs;
	public static String cmdne;
	public static String standardMessage;
	public static String added;
	public static String removed;
	public static String alreadyadded;
	public static String notadded;
	public static String teamPrefix;
	public static String teamSuffix;
	public static String messageSet;
	
	public MSG(TEAM plugin)
	{
		this.plugin = plugin;
		this.m = this;
		this.enable();
	}
	
	public void reload()
	{
		nopermission = null;
		reload = null;
		online = null;
		offline = null;
		toofewargs = null;
		cmdne = null;
		standardMessage = null;
		added = null;
		 removed = null;
		 alreadyadded = null;
		 notadded = null;
		 teamPrefix = null;
		  teamSuffix = null;
		  team = null;
		this.enable();
	}
	
	
	

	public void enable()
	{
		nopermission = (cr + gS("NoPermission"));
		reload = (cg + gS("Reload"));
		online = (cg + gS("StatusOnline"));
		offline = (cr + gS("StatusOffline"));
		toofewargs = (cr + gS("TooFewArguments"));
		cmdne = (cr + gS("CommandNotExists"));
		standardMessage = (cg + gS("DefaultMessage"));
		added = (cg + gS("StaffAdded"));
		 removed = (cg + gS("StaffRemoved"));
		 alreadyadded = (cr + gS("AlreadyAdded"));
		 notadded = (cr + gS("NotAdded"));
		 teamPrefix = (gS("TeamPrefix"));
		  teamSuffix = (gS("TeamSuffix"));
		  messageSet = (cg + gS("SettetMessage"));
		  // getKeys(false) yields only the direct children of Team, so a key like Team.Bob.Message
		  // contributes just Bob.
		  teamS = g().getConfigurationSection("Team").getKeys(false);
	}
	
	public static ArrayList<String> team = new ArrayList<>();
	public static Set<String> teamS = new HashSet<>();
	
	public static Boolean uV = false;
	

	
	public String c(String s)
	{
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	public FileConfiguration g()
	{
		return (this.plugin.getConfig());
	}
	
	public String gS(String s)
	{
		return c(this.g().getString(s));
	}
	
	public boolean gB(String s)
	{
		return (this.g().getBoolean(s));
	}
	
	/**
	 * Instance field initializers run before the constructor body, so these colors are already set
	 * when the constructor calls enable.
	 */
	ChatColor cg = ChatColor.GREEN;
	ChatColor cr = ChatColor.RED;

}

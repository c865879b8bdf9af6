/*
 * Enables the plug-in by writing the default config if it is absent, creating MSG and wiring the
 * team command; config reloads and saved key changes both refresh MSG.
 */
package de.dorrivik.team;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class TEAM extends JavaPlugin {
	MSG msg;
	
	@Override
	public void onEnable()
	{
		this.saveDefaultConfig();
		this.msg = new MSG(this);
		this.getCommand("team").setExecutor(new ce_team(this));
		new PermissionManager(this);
	}
	
	@Override
	public void reloadConfig()
	{
		super.reloadConfig();
		// msg is still null until onEnable assigns it, and getConfig can call reloadConfig before
		// that happens.
		if(this.msg != null)
		{
			this.msg.reload();
		}
	}
	
	public void setValueFromKey(FileConfiguration cfg, String key, Object value, File file)
	{
		cfg.set(key, value);
		try
		{
			cfg.save(file);
		}catch(IOException e)
		{
			e.printStackTrace();
		}
		this.msg.reload();
	}

}

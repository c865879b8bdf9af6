// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final String[] permissions;
	private final PrintStream out;

	public Player(String name, String[] permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}

	public String getName() {
		return this.name;
	}

	public boolean hasPermission(String permission) {
		// Only exact listed names match, with no op status or plugin.yml defaults, unlike Bukkit.
		return Arrays.stream(this.permissions).anyMatch(permission::equalsIgnoreCase);
	}

	@Override
	public void sendMessage(String message) {
		this.out.println("[" + this.name + "] " + message);
	}
}

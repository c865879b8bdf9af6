// Stand-in for the Bukkit API: a console server that loads the plug-in named in plugin.yml
// and runs the lines "join NAME [PERMISSION ...]", "quit NAME", "NAME /command ..." and "/command ...".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;

	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		// Only command names are registered; plugin.yml aliases and per-command permissions are
		// ignored, though Bukkit would apply both.
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			this.commands.put(name.toLowerCase(), new Command(name));
			this.commands.put((description.get("name") + ":" + name).toLowerCase(), this.commands.get(name.toLowerCase()));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return this.pluginManager;
	}

	public Command getCommand(String name) {
		return this.commands.get(name.toLowerCase());
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		Player player = this.players.get(words[0].toLowerCase());
		if (words[0].equals("join")) {
			this.players.put(words[1].toLowerCase(), new Player(words[1], Arrays.copyOfRange(words, 2, words.length), this.out));
		} else if (words[0].equals("quit")) {
			this.players.remove(words[1].toLowerCase());
		} else if (words[0].startsWith("/")) {
			dispatch(message -> this.out.println("[CONSOLE] " + message), words);
		} else if (player != null) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line.trim().substring(words[0].length()).trim());
			this.pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				dispatch(player, event.getMessage().split(" +"));
			}
		} else if (!words[0].isEmpty()) {
			this.out.println("Unknown player: " + words[0]);
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		Command command = getCommand(words[0].substring(1));
		if (command == null) {
			this.out.println("Unknown command: " + words[0]);
		} else {
			// The executor's return value is dropped, whereas Bukkit sends the command's usage
			// text when it is false.
			command.execute(sender, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
	}
}

// Stand-in for a Bukkit server, not a real one: it loads one plug-in through the plugin.yml in its jar,
// enables it, lets console lines act for players or the console, and disables it when the input ends.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer extends Server {
	private final Location spawn = new Location(new World("world"), 0, 64, 0);
	/** The commands that plugin.yml declares, by their name in lower case. */
	private final Map<String, String> commands = new HashMap<String, String>();
	private JavaPlugin plugin;
	/** The server's console, which holds every permission. */
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + message.replaceAll("\u00A7.", ""));
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }));
		server.run(new InputStreamReader(System.in, "UTF-8"));
	}

	/** Reads plugin.yml from the loader, creates the main class that it names and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name.toLowerCase(), name);
		}
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	/** Hands each console line to handle until the input ends, then disables the plug-in. */
	public void run(Reader console) throws IOException {
		BufferedReader in = new BufferedReader(console);
		for (String line; (line = in.readLine()) != null;) {
			handle(line);
		}
		plugin.onDisable();
	}

	/** join NAME, op NAME, tp NAME X Y Z, NAME /COMMAND ARGS..., or /COMMAND ARGS... for the console */
	public void handle(String line) {
		String typed = line.trim().replaceAll("\\s+", " ");
		String[] words = typed.split(" ");
		if (typed.matches("/\\S.*")) {
			dispatch(console, words, 0);
			return;
		}
		if (typed.matches("join \\S+")) {
			players.put(words[1].toLowerCase(), new Player(words[1], spawn));
			System.out.println(words[1] + " joined the game");
			return;
		}
		if (!typed.matches("op \\S+|tp \\S+( -?\\d+(\\.\\d+)?){3}|\\S+ /\\S.*")) {
			System.out.println("Not understood: " + line);
			return;
		}
		boolean command = words[1].startsWith("/");
		String name = words[command ? 0 : 1];
		Player player = getPlayer(name);
		if (player == null) {
			System.out.println("Nobody named " + name + " has joined");
		} else if (command) {
			dispatch(player, words, 1);
		} else if (words[0].equals("op")) {
			player.setOp(true);
			System.out.println(player.getName() + " is now an operator");
		} else {
			player.teleport(new Location(spawn.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
		}
	}

	/** Runs the command at words[at] for the sender, telling them of an error in it as a server does. */
	private void dispatch(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		String declared = commands.get(label.toLowerCase());
		try {
			if (declared == null) {
				sender.sendMessage("Unknown command");
			} else {
				plugin.onCommand(sender, new Command(declared), label, Arrays.copyOfRange(words, at + 1, words.length));
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred: " + e);
		}
	}
}

// Bukkit server stand-in: loads the plugin that plugin.yml names, prints what is sent or run.
package org.bukkit;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	CommandSender console = new CommandSender("console");
	Map<String, Player> online = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();
	TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	long tick;
	Map<String, Object> commands;
	JavaPlugin plugin;

	Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}
	public Server getPluginManager() { return this; }
	public Server getScheduler() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Returns nothing, unlike Bukkit, which returns a task id; queued tasks run only when the
	 * script waits.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		tasks.computeIfAbsent(tick + ticks, due -> new ArrayList<>()).add(task);
	}
	public void broadcastMessage(String message) { System.out.println("broadcast: " + message); }
	/**
	 * Only commands listed in plugin.yml reach the plugin; any other line is printed rather than
	 * run, unlike Bukkit, which executes it.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		if (commands.containsKey(words[0]))
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		else
			System.out.println(sender.getName() + " runs: " + line);
	}
	void join(String name, boolean op) throws Exception {
		// Played before means joined earlier in this run, not saved data as in Bukkit.
		Player player = new Player(name, op, online.containsKey(name));
		online.put(name, player);
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerJoinEvent.class)
					method.invoke(listener, new PlayerJoinEvent(player));
	}
	void passTime(long ticks) {
		tick += ticks;
		while (!tasks.isEmpty() && tasks.firstKey() <= tick)
			tasks.pollFirstEntry().getValue().forEach(Runnable::run);
	}
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			if (words[0].equals("join"))
				server.join(words[1], words.length > 2);
			else if (words[0].equals("wait"))
				server.passTime(Long.parseLong(words[1]));
			else
				server.dispatchCommand(words[0].equals("console") ? server.console : server.online.get(words[0]), line.substring(words[0].length() + 2));
		}
	}
}

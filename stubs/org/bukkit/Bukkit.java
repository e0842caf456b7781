// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;
	public static Server getServer() { return server; }
	public static CommandSender getConsoleSender() { return server.console; }
	/**
	 * Exact name only, unlike Bukkit's partial match.
	 */
	public static Player getPlayer(String name) { return server.online.get(name); }
}

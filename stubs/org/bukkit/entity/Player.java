// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	boolean op, playedBefore;
	public Player(String name, boolean op, boolean playedBefore) { super(name); this.op = op; this.playedBefore = playedBefore; }
	/**
	 * Any permission follows op alone, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) { return op; }
	public boolean hasPlayedBefore() { return playedBefore; }
}

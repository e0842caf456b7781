/*
 * Handles three player-only commands and a join listener, and each one acts by sending commands
 * through the console sender so they run with console authority. onCommand first checks that the
 * sender is a player, then matches the command name case-insensitively, then checks a permission
 * for that command. When a check fails it sends no message but still returns true, so Bukkit shows
 * no usage text. The join handler and the payday command both use the scheduler to delay their
 * work, which then runs on the main thread.
 */
package ro.Teldenor.NumePlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Principala extends JavaPlugin implements Listener{
	public void onEnable() {
		// Registering this instance as its own listener is what lets onFirstJoin receive join
		// events; without it the handler never runs.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	public boolean onCommand(final CommandSender sender, Command cmd, String label,String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(cmd.getName().equalsIgnoreCase("payday")) {
				if(p.hasPermission("payday.payday")) {
					if(args.length==0) {
						Bukkit.getServer().broadcastMessage(replace("&a&lPayDay Starting..."));
						// The delay is 60 ticks, about three seconds at the normal 20 ticks per
						// second, so players see the broadcast before the console commands run.
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
							public void run() {
								// The eleven commands run one after another in the listed order on
								// the main thread, and all finish before the task returns.
								Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "eco give * 1");
								Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "eco give * 10");
								Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "eco give * 100");
								Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "eco give * 1000");
								Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "eco give * 10000");
								Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "eco give * 100000");
								Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "eco give * 10000");
								Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "eco give * 1000");
								Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "eco give * 100");
								Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "eco give * 10");
								Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "eco give * 1");
							}
						}, 1*60L);
					}
				}
			}
			else if(cmd.getName().equalsIgnoreCase("freerank")) {
				if(p.hasPermission("freerank.free")) {
					if(args.length==0) {
						p.sendMessage(ChatColor.GOLD+"I will give you the rank!");
						Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddsub "+p.getName()+" free");
						Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manuaddv "+p.getName()+" suffix "+"&7[+]");
					}
				}
			}
			else if(cmd.getName().equalsIgnoreCase("ads")) {
				if(p.hasPermission("ads.ads")) {
					if(args.length==0) {
						p.sendMessage(ChatColor.RED+"/ads <username>");
					}
					else {
						// getPlayer matches only online players, so an offline name goes to the
						// not-found branch.
						final Player target = Bukkit.getPlayer(args[0]);
						if(target == null) {
							p.sendMessage(ChatColor.RED+"Player not found!");
							return true;
						}
						Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "c");
						Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "ban "+target.getName()+" Advertising appeal @ http://appeals.example/");
						Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "banip "+target.getName()+" Advertising appeal @ http://appeals.example/");
						
					}
				}
			}
		}
		else {
			// The console and command blocks are not players, so they reach this message for any
			// of the commands.
			sender.sendMessage(ChatColor.RED+"Oops!This command cannot be run by console!");
		}
		return true;
	}
	@EventHandler
	public void onFirstJoin(PlayerJoinEvent e) {
		final Player player = e.getPlayer();
		// hasPlayedBefore is false only on a player's first join, so returning players are
		// skipped.
		if(!player.hasPlayedBefore()) {
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				public void run() {
					Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "manudel "+e.getPlayer().getName());
				}
			}, 1*60L);
		}
	}
	// Turns '&' color codes into Minecraft's section sign codes.
	public static String replace(String mesaj) {
		// Every ampersand is replaced, so "&a&lHi" becomes "§a§lHi".
		return mesaj.replace("&", "§");	}
}

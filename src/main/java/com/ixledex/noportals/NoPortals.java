/*
 * A Bukkit plugin that cancels portal creation when containsBoolean on the location lookup reports
 * "enablePortals" for the location of any block in the new portal, and lets end platforms through.
 * Startup and reload both build that lookup from the "noPortals" config section. The noportals
 * command reloads, enables or disables the plugin, and each of these subcommands is gated by its
 * own permission. The command handler and the event handler share the enabled flag and the lookup.
 */
package com.ixledex.noportals;

import com.ixledex.bukkitutils.configuration.LocationConfiguration;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class NoPortals extends JavaPlugin implements Listener {
	private LocationConfiguration locationConfiguration;
	/**
	 * Starts true, and onReload sets it back to true, so a reload undoes an earlier disable
	 * command.
	 */
	private boolean enabled = true;
	
	@Override
	public void onEnable() {
		saveDefaultConfig();
		// Bukkit's copyDefaults fills keys missing from the file with the defaults bundled in the
		// plugin, before the section is read.
		getConfig().options().copyDefaults(true);
		locationConfiguration = new LocationConfiguration(getConfig().getConfigurationSection("noPortals"));
		getServer().getPluginManager().registerEvents(this, this);
		getLogger().info(getDescription().getFullName() + " enabled");
	}
	
	@Override
	public void onDisable() {
		getLogger().info(getDescription().getFullName() + " disabled");
	}
	
	public void onReload() {
		saveDefaultConfig();
		// Re-reads the file from disk; saveDefaultConfig first writes it again if it was deleted.
		reloadConfig();
		getConfig().options().copyDefaults(true);
		locationConfiguration = new LocationConfiguration(getConfig().getConfigurationSection("noPortals"));
		enabled = true;
		getLogger().info(getDescription().getFullName() + " reloaded");
	}
	
	@Override
	public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
		// Returning false for an unknown subcommand or extra arguments lets Bukkit show the usage
		// text. A denied permission returns true because testPermission has already told the
		// sender.
		if (command.getName().equalsIgnoreCase("noportals") && args.length != 0) {
			if (args[0].equalsIgnoreCase("reload")) {
				if (testPermission(sender, command, "reload")) {
					if (args.length == 1) {
						onReload();
						sender.sendMessage("NoPortals reloaded.");
						return true;
					}
				} else {
					return true;
				}
			} else if (args[0].equalsIgnoreCase("enable")) {
				if (testPermission(sender, command, "enable")) {
					if (args.length == 1) {
						enabled = true;
						sender.sendMessage("NoPortals enabled.");
						return true;
					}
				} else {
					return true;
				}
			} else if (args[0].equalsIgnoreCase("disable")) {
				if (testPermission(sender, command, "disable")) {
					if (args.length == 1) {
						enabled = false;
						sender.sendMessage("NoPortals disabled.");
						return true;
					}
				} else {
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean testPermission(CommandSender sender, Command command, String permissionExtension) {
		String permission = command.getPermission();
		
		// The command permission may hold several nodes split by ';', and any one of them passes
		// once the extension is appended. For example, "a;b" with "reload" checks a.reload and
		// b.reload. A missing or empty permission lets every sender pass.
		if (permission == null || permission.length() == 0 || Arrays.stream(permission.split(";")).anyMatch(p -> sender.hasPermission(p + "." + permissionExtension))) {
			return true;
		}

	    String permissionMessage = command.getPermissionMessage();
	    
	    if (permissionMessage == null) {
	    	sender.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is a mistake.");
	    } else {
	    	// Replaces <permission> with every extended node joined by ';', then splits the
	    	// message on newlines so each part is sent as its own chat line.
	    	sender.sendMessage(permissionMessage.replace("<permission>", Arrays.stream(permission.split(";")).map(p -> p + "." + permissionExtension).collect(Collectors.joining(";"))).split("\n"));
	    }
	    
	    return false;
	}
	
	@EventHandler(ignoreCancelled = true)
	public void onPortalCreate(PortalCreateEvent event) {
		if (!enabled || event.getReason() == PortalCreateEvent.CreateReason.END_PLATFORM) {
			return;
		}
		
		// A single matching block cancels the whole portal.
		for (BlockState block : event.getBlocks()) {
			if (locationConfiguration.containsBoolean(block.getLocation(), "enablePortals", false)) {
				event.setCancelled(true);
				return;
			}
		}
	}
}

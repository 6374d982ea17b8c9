// Bukkit stand-in: a command from plugin.yml.
package org.bukkit.command;

import org.bukkit.configuration.ConfigurationSection;

public record Command(String name, ConfigurationSection section) {
	public String getName() {
		return name;
	}

	/**
	 * Gives null when the section has no usage key, while Bukkit's Command defaults its usage to a
	 * slash and the name.
	 */
	public String getUsage() {
		return section.getString("usage");
	}

	public String getPermission() {
		return section.getString("permission");
	}

	public String getPermissionMessage() {
		return section.getString("permission-message");
	}
}

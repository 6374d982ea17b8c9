// Bukkit stand-in: plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Bukkit's PluginDescriptionFile is not a ConfigurationSection; this one reads plugin.yml as one.
 */
public class PluginDescriptionFile extends ConfigurationSection {
	public PluginDescriptionFile(InputStream in) {
		super(in);
	}

	public String getFullName() {
		return getString("name") + " v" + getString("version");
	}
}

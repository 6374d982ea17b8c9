/*
 * Tells whether a boolean setting for a location's world equals the given value, by passing the
 * section, the world name and the path prefixed with the root's separator (".enabled" for
 * "enabled") to ParentChildConfiguration.getValueFromPathOrParent.
 */
package com.ixledex.bukkitutils.configuration;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;

/**
 * Utility class to read values configured per world.
 */
public class LocationConfiguration {
	private final ConfigurationSection section;

	public LocationConfiguration(ConfigurationSection section) {
		this.section = section;
	}

	public boolean containsBoolean(Location location, String path, boolean value) {
		// If the lookup yields null, Boolean.equals returns false, so an unset setting matches
		// neither true nor false.
		return Boolean.valueOf(value).equals(ParentChildConfiguration.getValueFromPathOrParent(section, location.getWorld().getName(), section.getRoot().options().pathSeparator() + path, Boolean.class));
	}
}

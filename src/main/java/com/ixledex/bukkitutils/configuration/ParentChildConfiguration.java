package com.ixledex.bukkitutils.configuration;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Utility class to extend child configurations.
 * <p>
 * A configuration can name a <code>parent</code> path. Values missing from it are looked up in the
 * parent, then in the parent's parent, and so on.
 */
public class ParentChildConfiguration {
	/**
	 * Gets the value stored at the given path, or at the same key below the first parent that has
	 * one of the requested type.<br>
	 * The key is appended to each path as it is, without a path separator.
	 * 
	 * @param <T> the value type
	 * @param section the configuration section
	 * @param parentPath the path to start from
	 * @param path the key appended to each path
	 * @param clazz the value type class
	 * @return the requested value (maybe <code>null</code>)
	 */
	public static <T> T getValueFromPathOrParent(ConfigurationSection section, String parentPath, String path, Class<T> clazz) {
		String currentPath = parentPath;

		while (currentPath != null) {
			Object value;
			
			// A value of another type is passed over, so the lookup moves on to the parent instead
			// of returning it.
			if ((value = section.get(currentPath + path)) != null && clazz.isInstance(value)) {
				return clazz.cast(value);
			}

			// Unlike the key, "parent" is joined with the root's path separator. A missing or
			// non-string entry ends the walk.
			currentPath = section.getString(currentPath + section.getRoot().options().pathSeparator() + "parent");
		}

		// Also reached at once when parentPath is null.
		return null;
	}
}

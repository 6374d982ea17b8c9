// Bukkit stand-in: a YAML configuration or a section of it.
package org.bukkit.configuration;

import java.io.InputStream;
import java.util.Map;
import java.util.regex.Pattern;

import org.yaml.snakeyaml.Yaml;

public class ConfigurationSection {
	private final Map<?, ?> values;
	private final ConfigurationSection root;

	public ConfigurationSection(InputStream in) {
		values = new Yaml().load(in);
		root = this;
	}

	private ConfigurationSection(Map<?, ?> values, ConfigurationSection root) {
		this.values = values;
		this.root = root;
	}

	public Object get(String path) {
		Object value = values;
		for (String key : path.split(Pattern.quote("" + root.pathSeparator()), -1)) {
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		return get(path) instanceof String value ? value : null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map<?, ?> map ? new ConfigurationSection(map, root) : null;
	}

	public ConfigurationSection getRoot() {
		return root;
	}

	public ConfigurationSection options() {
		return root;
	}

	/**
	 * Always a dot here, while Bukkit lets the separator be changed.
	 */
	public char pathSeparator() {
		return '.';
	}

	/**
	 * Does nothing here, while Bukkit's option makes defaults copy into the configuration.
	 */
	public void copyDefaults(boolean value) {
	}
}

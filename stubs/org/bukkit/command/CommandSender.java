// Bukkit stand-in: messages show on the console.
package org.bukkit.command;

public interface CommandSender {
	boolean hasPermission(String name);

	default void sendMessage(String... messages) {
		for (String message : messages) {
			System.out.println(message);
		}
	}
}

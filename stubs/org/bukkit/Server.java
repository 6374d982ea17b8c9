// Bukkit stand-in: the server, its plugin manager and console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();

	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, while Bukkit ties each listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.init(server, description);
		plugin.onEnable();
		CommandSender console = permission -> args.length == 0 || List.of(args).contains(permission);
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().trim().split(" +");
			Command command = new Command(words[0], description.getConfigurationSection("commands." + words[0]));
			if (words[0].equals("portal") && words.length > 1) {
				BlockState block = () -> new Location(() -> words[1]);
				PortalCreateEvent event = new PortalCreateEvent(List.of(block), PortalCreateEvent.CreateReason.valueOf(words.length > 2 ? words[2] : "FIRE"));
				for (Listener listener : server.listeners) {
					for (Method method : listener.getClass().getMethods()) {
						// Every matching handler runs here, even one marked ignoreCancelled on an
						// already cancelled event, which Bukkit would skip.
						if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
							method.invoke(listener, event);
						}
					}
				}
				System.out.println(event.isCancelled() ? "Portal cancelled." : "Portal created.");
			} else if (command.section() == null) {
				System.out.println("Unknown command.");
			} else if (!plugin.onCommand(console, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				System.out.println(command.getUsage().replace("<command>", words[0]));
			}
		}
		plugin.onDisable();
	}
}

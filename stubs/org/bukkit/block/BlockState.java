// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Location;

/**
 * Only getLocation exists here; Bukkit's BlockState offers far more.
 */
public interface BlockState {
	Location getLocation();
}

// Bukkit stand-in.
package org.bukkit.event.world;

import java.util.List;

import org.bukkit.block.BlockState;

/**
 * Carries only blocks and a reason, while Bukkit's event also gives the world and entity.
 */
public class PortalCreateEvent {
	private final List<BlockState> blocks;
	private final CreateReason reason;
	private boolean cancelled;

	public PortalCreateEvent(List<BlockState> blocks, CreateReason reason) {
		this.blocks = blocks;
		this.reason = reason;
	}

	public List<BlockState> getBlocks() {
		return blocks;
	}

	public CreateReason getReason() {
		return reason;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public enum CreateReason {
		FIRE, NETHER_PAIR, END_PLATFORM
	}
}

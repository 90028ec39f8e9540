// Stand-in for Minecraft's Entity: only the members the library calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Entity {
	private static int nextId = 0;
	private final int id = nextId++;
	private UUID uuid = UUID.randomUUID();

	public int getId() {
		return id;
	}

	private Level level;
	private BlockPos blockPosition;

	public Level level() {
		return level;
	}

	public BlockPos blockPosition() {
		return blockPosition;
	}

	/** Where the game puts the entity. */
	public void setLevel(Level level, BlockPos blockPosition) {
		this.level = level;
		this.blockPosition = blockPosition;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}
}

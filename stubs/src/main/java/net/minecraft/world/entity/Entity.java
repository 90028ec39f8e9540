// Stand-in for Minecraft's Entity: only the members the library calls.
package net.minecraft.world.entity;

import java.util.UUID;

public abstract class Entity {
	private static int nextId = 0;
	private final int id = nextId++;
	private UUID uuid = UUID.randomUUID();

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}
}

// Stand-in for Minecraft's ChunkMap: only the members the library calls.
package net.minecraft.server.level;

public class ChunkMap {
	public class TrackedEntity {
	}
}

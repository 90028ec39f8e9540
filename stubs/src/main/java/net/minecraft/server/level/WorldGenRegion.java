// Stand-in for Minecraft's WorldGenRegion: only the members the library calls.
package net.minecraft.server.level;

import net.minecraft.world.level.WorldGenLevel;

public class WorldGenRegion implements WorldGenLevel {
	public final ServerLevel level;

	public WorldGenRegion(ServerLevel level) {
		this.level = level;
	}
}

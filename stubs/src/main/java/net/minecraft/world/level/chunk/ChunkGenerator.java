// Stand-in for Minecraft's ChunkGenerator: only the members the library calls.
package net.minecraft.world.level.chunk;

public abstract class ChunkGenerator {
}

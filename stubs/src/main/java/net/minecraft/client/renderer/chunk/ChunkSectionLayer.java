// Stand-in for Minecraft's ChunkSectionLayer: only the members the library calls.
package net.minecraft.client.renderer.chunk;

public enum ChunkSectionLayer {
	SOLID, CUTOUT, TRANSLUCENT;
}

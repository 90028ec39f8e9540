// Stand-in for Minecraft's EntityRenderState: only the members the library calls.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
	public int id;
	public int lightCoords;
}

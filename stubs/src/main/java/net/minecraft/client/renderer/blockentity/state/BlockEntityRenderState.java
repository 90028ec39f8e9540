// Stand-in for Minecraft's BlockEntityRenderState: only the members the library calls.
package net.minecraft.client.renderer.blockentity.state;

public class BlockEntityRenderState {
}

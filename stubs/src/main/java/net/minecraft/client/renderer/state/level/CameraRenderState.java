// Stand-in for Minecraft's CameraRenderState: only the members the library calls.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}

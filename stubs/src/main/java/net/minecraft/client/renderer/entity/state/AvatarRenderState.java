// Stand-in for Minecraft's AvatarRenderState: only the members the library calls.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends HumanoidRenderState {
}

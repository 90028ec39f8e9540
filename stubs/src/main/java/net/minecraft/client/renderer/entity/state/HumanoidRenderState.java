// Stand-in for Minecraft's HumanoidRenderState: only the members the library calls.
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState extends LivingEntityRenderState {
}

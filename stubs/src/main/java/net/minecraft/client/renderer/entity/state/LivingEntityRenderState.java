// Stand-in for Minecraft's LivingEntityRenderState: only the members the library calls.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
}

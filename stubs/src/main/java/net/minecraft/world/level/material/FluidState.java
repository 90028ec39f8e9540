// Stand-in for Minecraft's FluidState: only the members the library calls.
package net.minecraft.world.level.material;

public record FluidState(Fluid getType) {
}

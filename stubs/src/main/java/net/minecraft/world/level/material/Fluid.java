// Stand-in for Minecraft's Fluid: only the members the library calls.
package net.minecraft.world.level.material;

public abstract class Fluid {
}

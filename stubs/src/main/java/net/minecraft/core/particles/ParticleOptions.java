// Stand-in for Minecraft's ParticleOptions: only the members the library calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
}

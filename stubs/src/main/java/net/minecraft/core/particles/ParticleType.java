// Stand-in for Minecraft's ParticleType: only the members the library calls.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
}

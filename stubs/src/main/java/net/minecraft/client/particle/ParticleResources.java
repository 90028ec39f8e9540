// Stand-in for Minecraft's ParticleResources: only the members the library calls.
package net.minecraft.client.particle;

import net.minecraft.core.particles.ParticleOptions;

public class ParticleResources {
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
	}
}

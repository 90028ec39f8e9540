/*
 * Contract for particles: addFactory links a particle type to a sprite registration of the same
 * options type, and addTexture takes an identifier.
 */
package com.taltaren.unionlib.api.collectors;

import net.minecraft.client.particle.ParticleResources;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.Identifier;

public interface ParticleCollector {
	<T extends ParticleOptions> void addFactory(ParticleType<T> particleType, ParticleResources.SpriteParticleRegistration<T> factory);
	void addTexture(Identifier identifier);
}

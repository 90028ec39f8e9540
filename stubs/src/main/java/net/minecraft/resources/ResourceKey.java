// Stand-in for Minecraft's ResourceKey: only the members the library calls.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
	private final Identifier identifier;

	private ResourceKey(Identifier identifier) {
		this.identifier = identifier;
	}

	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier identifier) {
		// The registry argument is dropped here, unlike Minecraft, whose keys keep it.
		return new ResourceKey<>(identifier);
	}

	public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier identifier) {
		return new ResourceKey<>(identifier);
	}

	public Identifier identifier() {
		return identifier;
	}
}

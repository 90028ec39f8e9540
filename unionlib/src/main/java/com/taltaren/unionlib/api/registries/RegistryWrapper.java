package com.taltaren.unionlib.api.registries;

import net.minecraft.resources.Identifier;

/**
 * A Class that wraps a registry (whether done by Vanilla or a mod) and bridges the static gap there is inbetween all registries
 *
 * @param <V> The type of the registries
 */
public interface RegistryWrapper<V> extends Iterable<V> {
	/**
	 * Lookup by id and by value, in both directions.
	 */
	V get(Identifier resourceLocation);
	Identifier key(V value);
}

// Stand-in for Minecraft's Registry: only the members the library calls.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public interface Registry<T> extends Iterable<T> {
	T getValue(Identifier id);

	boolean containsKey(Identifier id);

	Identifier getKey(T value);

	/** Registers value under id; a frozen registry or a taken id throws IllegalStateException. */
	static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		((MappedRegistry<V>) registry).register(id, value);
		return value;
	}
}

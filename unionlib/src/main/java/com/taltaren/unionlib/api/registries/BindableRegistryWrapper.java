/*
 * A registry wrapper that can later be bound to another wrapper.
 */
package com.taltaren.unionlib.api.registries;

public interface BindableRegistryWrapper<V> extends RegistryWrapper<V> {
	void bind(RegistryWrapper<V> minecraftRegistry);
}

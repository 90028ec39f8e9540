/*
 * Contract for collecting registrations: registries of static holder fields, wrapped registries
 * with a modification flag, and custom entries fed through a builder.
 */
package com.taltaren.unionlib.api.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface RegistryCollector {
	<T> void addRegistryHolder(ResourceKey<Registry<T>> registryResourceKey, Class<?> fieldsClass);
	<T> void addRegistry(RegistryWrapper<T> registry, ResourceKey<Registry<T>> resourceKey, boolean allowModification);
	
	<T> void addCustom(ResourceKey<Registry<T>> registryResourceKey, Consumer<Custom<T>> builder);
	
	/**
	 * Passed to the builder given to addCustom; each register call supplies one id and its value.
	 */
	public interface Custom<T> {
		void register(Identifier id, T value);
	}
}

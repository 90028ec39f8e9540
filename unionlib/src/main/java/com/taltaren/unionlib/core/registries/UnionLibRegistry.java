/*
 * Each mod's collector queues its registration steps as Runnables. registerObjects runs the queue
 * in order and removes a step only after it returns. An IllegalStateException therefore stops the
 * run and leaves that step and all later ones queued for the next call. Registries that
 * addRegistry created without modification are frozen only once the whole queue has drained. All
 * collectors live in one static map shared by every mod.
 */
package com.taltaren.unionlib.core.registries;

import com.taltaren.unionlib.api.registries.BindableRegistryWrapper;
import com.taltaren.unionlib.api.registries.RegistryCollector;
import com.taltaren.unionlib.api.registries.RegistryWrapper;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.util.VersionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Keeps what each mod hands its registry collector, and registers it in the game's registries.
 */
public class UnionLibRegistry {
	/**
	 * Keyed by mod id, with one collector per mod.
	 */
	private static final Map<String, Collector> collectors = new HashMap<>();

	/**
	 * The mod's registry collector.
	 */
	public static RegistryCollector collector(MinecraftMod mod) {
		// The collector is made on first request; later calls for the same mod id get the same
		// one.
		return collectors.computeIfAbsent(mod.getModid(), id -> new Collector());
	}

	/**
	 * Registers what the mod handed its collector and not yet registered. A registry that is
	 * frozen, or not there yet, leaves the rest for the next call.
	 *
	 * @return whether everything is registered
	 */
	public static boolean registerObjects(MinecraftMod mod) {
		Collector collector = collectors.get(mod.getModid());
		// A mod that never asked for a collector has nothing queued.
		if (collector == null) return true;
		try {
			while (!collector.pending.isEmpty()) {
				collector.pending.get(0).run();
				// Removal comes after run, so a step that throws stays at the head of the queue.
				collector.pending.remove(0);
			}
		} catch (IllegalStateException e) {
			// Only IllegalStateException is caught here; any other exception propagates to the
			// caller.
			return false;
		}
		// Freezing happens only after every queued step has succeeded.
		collector.closed.forEach(MappedRegistry::freeze);
		return true;
	}

	@SuppressWarnings("unchecked")
	private static <T> Registry<T> registry(ResourceKey<Registry<T>> key) {
		// A registry missing from the root registry throws IllegalStateException, which
		// registerObjects reads as "not there yet" and retries later.
		Registry<T> registry = (Registry<T>) BuiltInRegistries.REGISTRY.getValue(key.identifier());
		if (registry == null) throw new IllegalStateException("No registry " + key.identifier());
		return registry;
	}

	@SuppressWarnings("unchecked")
	private static <T> void registerHolder(Registry<T> registry, Class<?> fieldsClass) throws IllegalAccessException {
		RegistryHolder holder = fieldsClass.getAnnotation(RegistryHolder.class);
		for (Field field : fieldsClass.getFields()) {
			RegistryObject object = field.getAnnotation(RegistryObject.class);
			// The static check comes before field.get(null), so only static fields are read. A
			// value that is not an instance of the holder's registry type is skipped.
			if (object != null && Modifier.isStatic(field.getModifiers()) && holder.registry().isInstance(field.get(null))) {
				// The id is the holder's namespace joined with the field's annotation value.
				Registry.register(registry, VersionHelper.toLoc(holder.namespace(), object.value()), (T) field.get(null));
			}
		}
	}

	private static class Collector implements RegistryCollector {
		/**
		 * A first-in, first-out queue of registration steps.
		 */
		private final List<Runnable> pending = new ArrayList<>();
		/**
		 * The registries to freeze once the queue drains.
		 */
		private final List<MappedRegistry<?>> closed = new ArrayList<>();

		@Override
		public <T> void addRegistryHolder(ResourceKey<Registry<T>> registryResourceKey, Class<?> fieldsClass) {
			// The registry lookup waits until the step runs, so a holder can be queued before its
			// registry exists. IllegalAccessException is wrapped as an unchecked exception.
			this.pending.add(() -> {
				try {
					registerHolder(registry(registryResourceKey), fieldsClass);
				} catch (IllegalAccessException e) {
					throw new IllegalArgumentException(e);
				}
			});
		}

		/**
		 * Makes the registry in the game and binds the wrapper to it. Unless modification is
		 * allowed, it is frozen once this mod's objects are in.
		 */
		@Override
		public <T> void addRegistry(RegistryWrapper<T> registry, ResourceKey<Registry<T>> resourceKey, boolean allowModification) {
			this.pending.add(() -> {
				MappedRegistry<T> created = new MappedRegistry<>(resourceKey);
				// The new registry is entered into the root registry under its key's identifier.
				Registry.register(BuiltInRegistries.REGISTRY, resourceKey.identifier(), created);
				// This wrapper reads straight from the created registry.
				RegistryWrapper<T> game = new RegistryWrapper<>() {
					@Override
					public T get(Identifier resourceLocation) {
						return created.getValue(resourceLocation);
					}

					@Override
					public Identifier key(T value) {
						return created.getKey(value);
					}

					@Override
					public Iterator<T> iterator() {
						return created.iterator();
					}
				};
				if (registry instanceof BindableRegistryWrapper<T> bindable) bindable.bind(game);
				// The two checks are independent, so a wrapper that matches both is bound and also
				// gets altReg.
				if (registry instanceof RegWrapImpl<T> wrap) wrap.altReg = game;
				// The freeze itself waits for registerObjects, so this mod's later steps can still
				// add to the registry.
				if (!allowModification) this.closed.add(created);
			});
		}

		@Override
		public <T> void addCustom(ResourceKey<Registry<T>> registryResourceKey, Consumer<Custom<T>> builder) {
			this.pending.add(() -> {
				Registry<T> registry = registry(registryResourceKey);
				// Each id and value the builder hands back is registered at once in the looked-up
				// registry.
				builder.accept((id, value) -> Registry.register(registry, id, value));
			});
		}
	}
}

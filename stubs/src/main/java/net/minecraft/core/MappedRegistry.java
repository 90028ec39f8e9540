// Stand-in for Minecraft's MappedRegistry: only the members the library calls.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class MappedRegistry<T> implements Registry<T> {
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> byValue = new HashMap<>();
	private boolean frozen = false;

	/**
	 * The key is ignored here, while Minecraft's MappedRegistry keeps it as the registry's own
	 * key.
	 */
	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
	}

	void register(Identifier id, T value) {
		if (frozen) throw new IllegalStateException("Registry is already frozen (trying to add key " + id + ")");
		if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
		byId.put(id, value);
		byValue.put(value, id);
	}

	public Registry<T> freeze() {
		frozen = true;
		return this;
	}

	public void unfreeze() {
		frozen = false;
	}

	@Override
	public T getValue(Identifier id) {
		return byId.get(id);
	}

	@Override
	public boolean containsKey(Identifier id) {
		return byId.containsKey(id);
	}

	@Override
	public Identifier getKey(T value) {
		return byValue.get(value);
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().iterator();
	}
}

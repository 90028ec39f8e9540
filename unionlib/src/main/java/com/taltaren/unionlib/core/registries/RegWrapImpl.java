/*
 * Forwards registry lookups and iteration to the delegate in altReg; while it is null, get and key
 * return null and iteration yields nothing.
 */
package com.taltaren.unionlib.core.registries;

import com.taltaren.unionlib.api.registries.RegistryWrapper;

import java.util.Collections;
import java.util.Iterator;

import net.minecraft.resources.Identifier;

public class RegWrapImpl<V> implements RegistryWrapper<V> {

	/**
	 * Public and unsynchronized; each call reads it anew, so replacing it redirects later calls.
	 */
	public RegistryWrapper<V> altReg = null;

	@Override
	public V get(Identifier key) {
		if (altReg != null)
			return altReg.get(key);
		return null;
	}

	@Override
	public Identifier key(V value) {
		if (altReg != null)
			return altReg.key(value);
		return null;
	}

	@Override
	public Iterator<V> iterator() {
		if (altReg != null)
			return altReg.iterator();
		return Collections.emptyIterator();
	}
}

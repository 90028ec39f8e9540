package com.taltaren.unionlib.core.registries;

import java.util.function.Supplier;

/**
 * Houses a registered value, which {@link #get()} gives once it is registered.
 */
public interface Housing<T> extends Supplier<T> {
}

/*
 * Declares a registry wrapper that can be bound to another wrapper of the same value type.
 */
package com.taltaren.unionlib.core.registries;

import com.taltaren.unionlib.api.registries.RegistryWrapper;

public interface BindableRegistryWrapper<V> extends RegistryWrapper<V> {

    void bind(RegistryWrapper<V> wrapper);

}

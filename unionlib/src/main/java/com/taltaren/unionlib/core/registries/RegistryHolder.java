package com.taltaren.unionlib.core.registries;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose {@link RegistryObject} fields are registered under namespace, in the game
 * registry of the registry type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegistryHolder {
	String namespace();
	Class<?> registry();
}

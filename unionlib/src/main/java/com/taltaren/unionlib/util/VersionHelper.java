package com.taltaren.unionlib.util;

import net.minecraft.resources.Identifier;

/**
 * Bridges the calls whose form changes between game versions.
 */
public class VersionHelper {
	/**
	 * Reads "namespace:path"; with no namespace it is minecraft.
	 */
	public static Identifier toLoc(String location) {
		return Identifier.parse(location);
	}

	public static Identifier toLoc(String namespace, String path) {
		return Identifier.fromNamespaceAndPath(namespace, path);
	}
}

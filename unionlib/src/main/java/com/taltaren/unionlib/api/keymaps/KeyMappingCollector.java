/*
 * Receives key mappings one at a time through addKeyMapping.
 */
package com.taltaren.unionlib.api.keymaps;

import net.minecraft.client.KeyMapping;

public interface KeyMappingCollector {
	void addKeyMapping(KeyMapping keyMapping);
}

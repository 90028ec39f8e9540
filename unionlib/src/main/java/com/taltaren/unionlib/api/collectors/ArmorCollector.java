/*
 * Contract for receiving armor material references, one per registerArmorMaterial call.
 */
package com.taltaren.unionlib.api.collectors;

import com.taltaren.unionlib.world.item.equipment.ArmorMatReference;

public interface ArmorCollector {
	public void registerArmorMaterial(ArmorMatReference materialRef);
}

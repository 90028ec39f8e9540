package com.taltaren.unionlib.api.creativetabs;

import net.minecraft.world.item.CreativeModeTab;

/**
 * Interface for adding Creative Mode Tabs.
 */
public interface CreativeTabBuilder {
	/**
	 * Adds a new tab to the creative mode inventory with the given location and object
	 * @param tabID
	 * @param tab 
	 */
	void addTab(String tabID, CreativeModeTab tab);
}

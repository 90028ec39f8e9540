package com.taltaren.unionlib.api.creativetabs;

import java.util.Collection;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

/**
 * Gives access to a creative tab's key, item output and display parameters while items are added
 * to it.
 */
public interface CreativeTabPopulator {
	CreativeModeTab getTab();
	ResourceKey<CreativeModeTab> getTabKey();
	CreativeModeTab.Output getOutput();
	CreativeModeTab.ItemDisplayParameters getParams();
	
	/**
	 * Adds new items to the given {@link CreativeModeTab}
	 * @param pItems 
	 */
	void addItems(Item... pItems);
	
	/**
	 * Adds new items to the given {@link CreativeModeTab}
	 * @param stacks The items to add
	 */
	default void addItems(Collection<Item> stacks) {
		// Items go to the output in the collection's iteration order; an empty collection adds
		// nothing.
		stacks.forEach(getOutput()::accept);
	}
	
	/**
	 * Checks if the tab is {@link CreativeModeTabs#TOOLS_AND_UTILITIES} tab
	 * @return True if the tab is {@link CreativeModeTabs#TOOLS_AND_UTILITIES} tab
	 */
	default boolean isToolTab() {
		// Uses ==, so only that exact key instance counts as a match.
		return getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES;
	}
}

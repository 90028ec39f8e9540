/*
 * Contract linking a menu type to its screen constructor. The bounds make the screen both a Screen
 * and a MenuAccess for the same menu class M.
 */
package com.taltaren.unionlib.api.collectors;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public interface MenuCollector {
	<M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void addMenu(MenuType<? extends M> menuType, MenuScreens.ScreenConstructor<M, U> guiScreen);
}

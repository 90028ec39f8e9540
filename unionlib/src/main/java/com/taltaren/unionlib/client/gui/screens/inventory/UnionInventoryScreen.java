/*
 * Draws the background of a UnionMenu container from a single texture. Slots and labels are left
 * to AbstractContainerScreen.
 */
package com.taltaren.unionlib.client.gui.screens.inventory;

import com.taltaren.unionlib.util.VersionHelper;
import com.taltaren.unionlib.world.inventory.UnionMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Shows the union inventory above the player's inventory.
 */
public class UnionInventoryScreen extends AbstractContainerScreen<UnionMenu> {
	private static final Identifier TEXTURE = VersionHelper.toLoc("unionlib", "textures/gui/container/union_inventory.png");

	public UnionInventoryScreen(UnionMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	@Override
	protected void renderBg(GuiGraphicsExtractor graphics, float partialTick, int mouseX, int mouseY) {
		// This centres the panel. With a 427-wide screen and an imageWidth of 176, left is (427 -
		// 176) / 2 = 125. The region is taken from 0,0 of a 256 by 256 sheet.
		graphics.blit(TEXTURE, (this.width - this.imageWidth) / 2, (this.height - this.imageHeight) / 2, 0, 0, this.imageWidth, this.imageHeight, 256, 256);
	}
}

package com.taltaren.unionlib.client.gui.screens.controls;

import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.util.ScreenHelper;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.controls.KeyBindsScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Key binding screen limited to one mod's keybindings, which are the ones it passes to
 * setupKeymappings.
 */
public class ModControlsScreen extends KeyBindsScreen {
	public ClientSegment mod;
	
	public ModControlsScreen(ClientSegment mod, Screen parent, Options gameSettings) {
		super(parent, gameSettings);
		this.mod = mod;
	}

	@Override
	protected void init() {
		keyBindsList = this.addRenderableWidget(new ModKeyBindsList(this, minecraft));
		resetButton = ScreenHelper.buttonBuilder(Component.translatable("controls.resetAll"), (buttonIn) -> {
			// Reset-all sets each of this mod's keybindings from its own getDefaultKey value, then
			// refreshes the list so the rows show the new keys.
			mod.setupKeymappings((keyMapping) -> {
				keyMapping.setKey(keyMapping.getDefaultKey());
			});
			keyBindsList.resetMappingAndUpdateButtons();
		}).build();
		addTitle();
		addFooter();
		// Runs after addFooter so the footer buttons it added to the layout are registered as
		// widgets too.
		this.layout.visitWidgets((widget) -> {
			this.addRenderableWidget(widget);
		});
		// Called last, once every widget is registered.
		this.repositionElements();
	}
	
	protected void addFooter() {
		LinearLayout linearlayout = this.layout.addToFooter(LinearLayout.horizontal().spacing(8));
		linearlayout.addChild(this.resetButton);
		linearlayout.addChild(Button.builder(CommonComponents.GUI_DONE, (buttonIn) -> {
			this.minecraft.setScreen(this.lastScreen);
		}).build());
	}

}

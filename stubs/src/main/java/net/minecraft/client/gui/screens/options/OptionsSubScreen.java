// Stand-in for Minecraft's OptionsSubScreen: only the members the library calls.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's OptionsSubScreen, which is abstract, this stub is a concrete class that can
 * be created directly.
 */
public class OptionsSubScreen extends Screen {
	protected final Screen lastScreen;
	protected final Options options;
	public final HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this);

	public OptionsSubScreen(Screen lastScreen, Options options, Component title) {
		super(title);
		this.lastScreen = lastScreen;
		this.options = options;
	}

	protected void addTitle() {
		layout.addTitleHeader(title, font);
	}

	protected void addFooter() {
		layout.addToFooter(Button.builder(CommonComponents.GUI_DONE, button -> onClose()).width(200).build());
	}

	@Override
	public void onClose() {
		minecraft.setScreen(lastScreen);
	}
}

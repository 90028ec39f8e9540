// Stand-in for Minecraft's KeyBindsScreen: only the members the library calls.
package net.minecraft.client.gui.screens.options.controls;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;

public class KeyBindsScreen extends OptionsSubScreen {
	/**
	 * Never set here; Minecraft creates it while initialising the screen.
	 */
	protected KeyBindsList keyBindsList;
	protected Button resetButton;

	public KeyBindsScreen(Screen lastScreen, Options options) {
		super(lastScreen, options, Component.translatable("controls.keybinds.title"));
	}
}

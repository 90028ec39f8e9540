// Stand-in for Minecraft's PauseScreen: only the members the library calls.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
	public PauseScreen() {
		super(Component.translatable("menu.game"));
	}
}

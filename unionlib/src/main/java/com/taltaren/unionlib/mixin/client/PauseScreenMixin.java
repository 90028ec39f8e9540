/*
 * When the library config's config_button flag is set, adds an image button to the game's pause
 * screen after the screen's own init has run. The press handler swaps the current screen for the
 * union mods screen and passes this pause screen along as its parent.
 */
package com.taltaren.unionlib.mixin.client;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.client.gui.components.OverlayImageButton;
import com.taltaren.unionlib.client.gui.screens.UnionModsScreen;

import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin merges the injected method below into PauseScreen, so `this` is the live pause screen at
 * run time.
 */
@Mixin(PauseScreen.class)
public abstract class PauseScreenMixin extends Screen {

	/**
	 * Present only so the abstract class compiles against Screen's constructor; Mixin does not
	 * copy mixin constructors into the target.
	 */
	protected PauseScreenMixin(Component pTitle) {
		super(pTitle);
	}
	
	/**
	 * TAIL runs after vanilla init has added its own widgets. Because this hook is tied to init,
	 * the button is added again each time the screen rebuilds its widgets.
	 */
	@Inject(method = "init", at = @At(value="TAIL"))
	public void init_inject(CallbackInfo ci) {
		// The flag is read on every init, so a changed setting shows the next time the screen
		// initialises.
		if (UnionLib.CONFIG.config_button){
	        // Button is 20x20 at x = width/2 + 104, y = height/4 + 104. A 320x240 screen puts it
	        // at 264, 164.
	        this.addRenderableWidget(new OverlayImageButton(this.width / 2 + 104,
	        		this.height / 4 + 120 - 16,
	        		20,
					20, 0, 0, 20, 20, UnionLib.Locations.UNION_BUTTON_IMAGE, 20, 20, (button) -> {
						// Opens the mods screen with this screen as the parent.
						minecraft.setScreen(new UnionModsScreen(this));
					}, Component.translatable("menu.button.union")));
		}

	}
}

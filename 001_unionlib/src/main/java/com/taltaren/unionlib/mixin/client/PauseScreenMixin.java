package com.taltaren.unionlib.mixin.client;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.client.gui.components.OverlayImageButton;
import com.taltaren.unionlib.client.gui.screens.UnionModsScreen;

import net.minecraft.class_2561;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public abstract class PauseScreenMixin extends class_437 {

	protected PauseScreenMixin(class_2561 pTitle) {
		super(pTitle);
	}
	
	@Inject(method = "init", at = @At(value="TAIL"))
	public void init_inject(CallbackInfo ci) {
		if (UnionLib.CONFIG.config_button){
	        // Button is 20x20 at x = width/2 + 104, y = height/4 + 104. A 320x240 screen puts it
	        // at 264, 164.
	        this.method_37063(new OverlayImageButton(this.field_22789 / 2 + 104,
	        		this.field_22790 / 4 + 120 - 16,
	        		20,
					20, 0, 0, 20, 20, UnionLib.Locations.UNION_BUTTON_IMAGE, 20, 20, (p_213088_1_) -> {
						// Opens the mods screen with this screen as the parent.
						field_22787.method_1507(new UnionModsScreen(this));
					}, class_2561.method_43471("menu.button.union")));
		}

	}
}

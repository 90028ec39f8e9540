package com.taltaren.unionlib.client.gui.screens.controls;

import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.util.ScreenHelper;

import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_6599;
import net.minecraft.class_8667;

/**
 * Key binding screen limited to one mod's keybindings, which are the ones it passes to
 * setupKeymappings.
 */
public class ModControlsScreen extends class_6599 {
	public ClientSegment mod;
	
	public ModControlsScreen(ClientSegment mod, class_437 parent, class_315 gameSettings) {
		super(parent, gameSettings);
		this.mod = mod;
	}

	@Override
	protected void method_25426() {
		field_34801 = this.method_37063(new ModKeyBindsList(this, field_22787));
		field_34802 = ScreenHelper.buttonBuilder(class_2561.method_43471("controls.resetAll"), (buttonIn) -> {
			// Reset-all sets each of this mod's keybindings from its own method_1429 value, then
			// refreshes the list so the rows show the new keys.
			mod.setupKeymappings((callback) -> {
				callback.method_1422(callback.method_1429());
			});
			field_34801.method_49006();
		}).method_46431();
		method_57732();
		method_31387();
		// Runs after method_31387 so the footer buttons it added to the layout are registered as
		// widgets too.
		this.field_49503.method_48206((widget) -> {
			class_339 abstractwidget = this.method_37063(widget);
			
		});
		// Called last, once every widget is registered.
		this.method_48640();
	}
	
	protected void method_31387() {
		class_8667 linearlayout = this.field_49503.method_48996(class_8667.method_52742().method_52735(8));
		linearlayout.method_52736(this.field_34802);
		linearlayout.method_52736(class_4185.method_46430(class_5244.field_24334, (buttonIn) -> {
			this.field_22787.method_1507(this.field_21335);
		}).method_46431());
	}

}

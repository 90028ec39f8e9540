package com.taltaren.unionlib.client.gui.screens.controls;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_459;

import org.jetbrains.annotations.Nullable;

public class ModKeyBindsList extends class_459{
	
	public ModKeyBindsList(ModControlsScreen containingScreen, class_310 mcIn) {
		super(containingScreen, mcIn);
		// Empties the child list so only this mod's keybindings are shown.
		this.method_25396().removeAll(method_25396());
		List<class_304> keyEntries = Lists.newArrayList();
		containingScreen.mod.setupKeymappings(keyEntries::add);
		class_304[] keyBindings = keyEntries.toArray(new class_304[0]);
		Arrays.sort(keyBindings);
		String categorie = null;
		for(class_304 keybinding : keyBindings) {
			String categorie1 = keybinding.method_1423();
			// categorie starts null, so the first keybinding always gets a header. After that a
			// header is added only when the category changes, so one category's bindings must be
			// adjacent after the sort or its header repeats.
			if (!categorie1.equals(categorie)) {
				categorie = categorie1;
				this.method_25321(new class_459.class_460(this,class_2561.method_43471(categorie1)));
			}

			class_2561 itextcomponent1 = class_2561.method_43471(keybinding.method_1431());
			int i = mcIn.field_1772.method_27525(itextcomponent1);
			// field_2733 only grows and ends as the widest name width in the list.
			if (i > this.field_2733) {
				this.field_2733 = i;
			}

			this.method_25321(new class_459.class_462(this,keybinding, itextcomponent1));
		}
	}
	@Nullable
	public class_364 method_25399() {
		return super.method_25336();
	}
}

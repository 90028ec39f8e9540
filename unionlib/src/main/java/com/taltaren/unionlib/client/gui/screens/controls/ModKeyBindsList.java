package com.taltaren.unionlib.client.gui.screens.controls;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.options.controls.KeyBindsList;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public class ModKeyBindsList extends KeyBindsList{
	
	public ModKeyBindsList(ModControlsScreen containingScreen, Minecraft mcIn) {
		super(containingScreen, mcIn);
		// Empties the child list so only this mod's keybindings are shown.
		this.children().removeAll(children());
		List<KeyMapping> keyEntries = Lists.newArrayList();
		containingScreen.mod.setupKeymappings(keyEntries::add);
		KeyMapping[] keyBindings = keyEntries.toArray(new KeyMapping[0]);
		Arrays.sort(keyBindings);
		String lastCategory = null;
		for(KeyMapping keybinding : keyBindings) {
			String category = keybinding.getCategory();
			// lastCategory starts null, so the first keybinding always gets a header. After that a
			// header is added only when the category changes, so one category's bindings must be
			// adjacent after the sort or its header repeats.
			if (!category.equals(lastCategory)) {
				lastCategory = category;
				this.addEntry(new KeyBindsList.CategoryEntry(this,Component.translatable(category)));
			}

			Component name = Component.translatable(keybinding.getName());
			int nameWidth = mcIn.font.width(name);
			// maxNameWidth only grows and ends as the widest name width in the list.
			if (nameWidth > this.maxNameWidth) {
				this.maxNameWidth = nameWidth;
			}

			this.addEntry(new KeyBindsList.KeyEntry(this,keybinding, name));
		}
	}
	@Nullable
	public GuiEventListener getFocused() {
		return super.getFocused();
	}
}

package com.taltaren.unionlib.world.entity.player;

import com.taltaren.unionlib.entity.AccessorySlot;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A player's accessory slots, one for each {@link AccessorySlot} at its index.
 */
public class UnionInventory extends SimpleContainer {

	public UnionInventory() {
		super(AccessorySlot.values().length);
	}

	/**
	 * Writes each filled slot under its slot name.
	 */
	public void save(ValueOutput output) {
		for (AccessorySlot slot : AccessorySlot.values()) {
			ItemStack stack = this.getItem(slot.getIndex());
			if (!stack.isEmpty()) {
				ValueOutput saved = output.child(slot.getName());
				saved.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
				saved.putInt("count", stack.getCount());
			}
		}
	}

	public void load(ValueInput input) {
		for (AccessorySlot slot : AccessorySlot.values()) {
			ValueInput saved = input.childOrEmpty(slot.getName());
			Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(saved.getStringOr("id", "minecraft:air")));
			this.setItem(slot.getIndex(), item == null ? ItemStack.EMPTY : new ItemStack(item, saved.getIntOr("count", 1)));
		}
	}
}

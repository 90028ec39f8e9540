package com.taltaren.unionlib.world.entity.player;

import com.taltaren.unionlib.entity.AccessorySlot;

import net.minecraft.world.SimpleContainer;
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
	 * Writes each filled slot's whole stack under its slot name.
	 */
	public void save(ValueOutput output) {
		for (AccessorySlot slot : AccessorySlot.values()) {
			ItemStack stack = this.getItem(slot.getIndex());
			if (!stack.isEmpty()) {
				output.store(slot.getName(), ItemStack.CODEC, stack);
			}
		}
	}

	public void load(ValueInput input) {
		for (AccessorySlot slot : AccessorySlot.values()) {
			this.setItem(slot.getIndex(), input.read(slot.getName(), ItemStack.CODEC).orElse(ItemStack.EMPTY));
		}
	}
}

/*
 * Passes an item stack, an equipment slot and a caller-supplied AttributeModification to each
 * instance loopThrough visits. Instances contribute attributes by calling that callback, not by
 * returning a value.
 */
package com.taltaren.unionlib.insert.handler.item;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public class ItemAttributeModifierHandler extends InsertHandler<ItemAttributeModifierHandler.Insert> {
	public void insert(ItemStack itemStack, EquipmentSlot slot, AttributeModification attributes) {
		this.loopThrough(instance -> {
			instance.apply(new Insert(itemStack, slot, attributes));
		});
	}
	
	public static record Insert(ItemStack itemStack, EquipmentSlot slot, AttributeModification attributes) implements InsertHandler.Insert{}
	
	/**
	 * Callback supplied by the caller of insert; each add call hands one attribute holder,
	 * together with its modifier, back to that caller.
	 */
	public interface AttributeModification {
		void add(Holder<Attribute> attribute, AttributeModifier modifier);
	}
}

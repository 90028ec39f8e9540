/*
 * Adds accessory behaviour to item stacks: the implementing ItemStack casts itself back and hands
 * attribute lookups to AccessoryStackCalls. Tooltip building walks every accessory slot, then adds
 * each slot group's lines the first time that group appears.
 */
package com.taltaren.unionlib.hook;

import com.google.common.collect.Multimap;
import com.taltaren.unionlib.world.entity.AccessorySlot;
import com.taltaren.unionlib.world.item.AccessoryItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface AccessoryStack {
	// Implemented by ItemStack, so the hook can cast itself back
	default ItemStack self() {
		return (ItemStack) this;
	}
	default AccessoryItem getAccessory() {
		// The cast throws if the stack's item is not an AccessoryItem, so callers check the item
		// type before calling this.
		return (AccessoryItem) self().m_41720_();
	}
	
	default Multimap<Attribute, AttributeModifier> getAttributeModifiers(AccessorySlot slot) {
		return AccessoryStackCalls.getAttributeModifiers(this, slot);
	}
	
	default Multimap<Attribute, AttributeModifier> getAttributeModifiers(AccessorySlot.Group group) {
		return AccessoryStackCalls.getAttributeModifiersForGroup(this, group);
	}
	
	/**
	 * Adds the attribute modifier lines of every accessory slot and, once each, of every slot group.
	 * @param player
	 * @param list
	 */
	public default void addTooltipLines(Player player, List<Component> list) {
		if (self().m_41720_() instanceof AccessoryItem) {
			// Groups already written, so a group shared by several slots yields its lines once, at
			// its first slot in enum order.
			List<AccessorySlot.Group> groupsSeen = new ArrayList<>();
			for (AccessorySlot slot : AccessorySlot.values()) {
				Multimap<Attribute, AttributeModifier> modifiers = getAttributeModifiers(slot);
				AccessoryStackCalls.gatherAttributes(self(), player, modifiers, list, slot.getName());
				if (!groupsSeen.contains(slot.getGroup())) {
					Multimap<Attribute, AttributeModifier> modifiersForGroup = getAttributeModifiers(slot.getGroup());
					AccessoryStackCalls.gatherAttributes(self(), player, modifiersForGroup, list, slot.getGroup().getName());
					groupsSeen.add(slot.getGroup());
				}
			}
		}
	}
}

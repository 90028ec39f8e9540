/*
 * Defines nine accessory slots, each pairing an item filter with a slot index, a texture index, a
 * group and a name.
 */
package com.taltaren.unionlib.entity;

import com.taltaren.unionlib.world.item.ItemFilters;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public enum AccessorySlot {
	/**
	 * Indices 0 to 8 each appear once but not in declaration order, so getIndex() and ordinal()
	 * differ; for example, FINGER_1 has index 3 but ordinal 7.
	 */
	NECK_1(ItemFilters.NECKLACES, 0, 0, Group.NECK, "neck_1"),
	/**
	 * The back slots share texture index 1 and the NECK group with NECK_1.
	 */
	BACK_1(ItemFilters.BACK_ITEMS, 1, 1, Group.NECK, "back_1"),
	BACK_2(ItemFilters.BACK_ITEMS, 2, 1, Group.NECK, "back_2"),
	BACK_3(ItemFilters.BACK_ITEMS, 4, 1, Group.NECK, "back_3"),
	BACK_4(ItemFilters.BACK_ITEMS, 5, 1, Group.NECK, "back_4"),
	BACK_5(ItemFilters.BACK_ITEMS, 7, 1, Group.NECK, "back_5"),
	BACK_6(ItemFilters.BACK_ITEMS, 8, 1, Group.NECK, "back_6"),
	FINGER_1(ItemFilters.RINGS, 3, 2, Group.FINGER, "finger_1"),
	FINGER_2(ItemFilters.RINGS, 6, 2, Group.FINGER, "finger_2");
	
	public static enum Group {
		NECK("neck"),
		FINGER("finger");
		
		String name;
		Group(String name) {
			this.name = name;
		}
		
		public String getName() {
			return this.name;
		}
	}
	
	Predicate<ItemStack> validStack;
	int index;
	int textureIndex;
	String name;
	Group group;
	AccessorySlot(Predicate<ItemStack> validStackIn, int index, int textureIndex, Group group, String name){
		this.validStack = validStackIn;
		this.index = index;
		this.textureIndex = textureIndex;
		this.name = name;
		this.group = group;
	}
	
	public String getName() {
		return name;
	}
	
	public Group getGroup() {
		return group;
	}
	
	/**
	 * Returns the filter that decides which stacks this slot accepts.
	 */
	public Predicate<ItemStack> getValidStack(){
		return validStack;
	}
	
	public int getTextureIndex() {
		return textureIndex;
	}
	
	public int getIndex() {
		return index;
	}
}

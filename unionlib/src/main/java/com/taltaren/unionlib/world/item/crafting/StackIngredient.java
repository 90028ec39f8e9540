/*
 * An Ingredient subtype built from a set of item holders, inheriting all behaviour unchanged.
 */
package com.taltaren.unionlib.world.item.crafting;

import net.minecraft.core.HolderSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class StackIngredient extends Ingredient {
	public StackIngredient(HolderSet<Item> pValues) {
		// Hands the item set straight to Ingredient's constructor.
		super(pValues);
	}
}

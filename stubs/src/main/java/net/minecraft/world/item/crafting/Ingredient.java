// Stand-in for Minecraft's Ingredient: only the members the library calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderSet;
import net.minecraft.world.item.Item;

public class Ingredient {
	public Ingredient(HolderSet<Item> values) {
	}
}

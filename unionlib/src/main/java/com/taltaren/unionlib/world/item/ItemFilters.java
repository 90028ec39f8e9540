package com.taltaren.unionlib.world.item;

import com.taltaren.unionlib.util.VersionHelper;

import java.util.function.Predicate;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * What each kind of accessory slot takes: the items of the library's tag for it.
 */
public class ItemFilters {
	public static final Predicate<ItemStack> NECKLACES = tagged("necklaces");
	public static final Predicate<ItemStack> BACK_ITEMS = tagged("back_items");
	public static final Predicate<ItemStack> RINGS = tagged("rings");

	private static Predicate<ItemStack> tagged(String name) {
		TagKey<Item> tag = TagKey.create(Registries.ITEM, VersionHelper.toLoc("unionlib", name));
		return stack -> stack.is(tag);
	}
}

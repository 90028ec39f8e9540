// Stand-in for Minecraft's ItemStack: only the members the library calls.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	public static final Codec<ItemStack> CODEC = new Codec<>() {};
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item getItem() {
		return item;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	public ItemStack copy() {
		return isEmpty() ? EMPTY : new ItemStack(item, count);
	}

	/**
	 * Minecraft's set returns the component's previous value; this stub returns nothing and only
	 * replaces the entry in its map.
	 */
	public <T> void set(DataComponentType<T> type, T value) {
		components.put(type, value);
	}

	public DataComponentMap getComponents() {
		return components::size;
	}

	public boolean is(TagKey<Item> tag) {
		return !isEmpty() && item.tags.contains(tag);
	}

	public Stream<TagKey<Item>> tags() {
		return isEmpty() ? Stream.empty() : item.tags.stream();
	}
}

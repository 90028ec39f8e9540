// Stand-in for Minecraft's TagValueInput: only the members the library calls.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

public class TagValueInput implements ValueInput {
	private final CompoundTag tag;

	private TagValueInput(CompoundTag tag) {
		this.tag = tag;
	}

	public static ValueInput create(CompoundTag tag) {
		return new TagValueInput(tag);
	}

	@Override
	public String getStringOr(String key, String fallback) {
		return tag.get(key) instanceof String value ? value : fallback;
	}

	@Override
	public int getIntOr(String key, int fallback) {
		return tag.get(key) instanceof Integer value ? value : fallback;
	}

	@Override
	public ValueInput childOrEmpty(String key) {
		return new TagValueInput(tag.get(key) instanceof CompoundTag child ? child : new CompoundTag());
	}
}

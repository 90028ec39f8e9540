// Stand-in for Minecraft's TagValueInput: only the members the library calls.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class TagValueInput implements ValueInput {
	private final CompoundTag tag;

	private TagValueInput(CompoundTag tag) {
		this.tag = tag;
	}

	public static ValueInput create(CompoundTag tag) {
		return new TagValueInput(tag);
	}

	/** The stand-in keeps the value itself, so it reads back as it was stored. */
	@SuppressWarnings("unchecked")
	@Override
	public <T> Optional<T> read(String key, Codec<T> codec) {
		return Optional.ofNullable((T) tag.get(key));
	}

	@Override
	public ValueInput childOrEmpty(String key) {
		return new TagValueInput(tag.get(key) instanceof CompoundTag child ? child : new CompoundTag());
	}
}

// Stand-in for Minecraft's ValueOutput: only the members the library calls.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

public interface ValueOutput {
	<T> void store(String key, Codec<T> codec, T value);

	ValueOutput child(String key);
}

// Stand-in for Minecraft's ValueInput: only the members the library calls.
package net.minecraft.world.level.storage;

public interface ValueInput {
	String getStringOr(String key, String fallback);

	int getIntOr(String key, int fallback);

	ValueInput childOrEmpty(String key);
}

// Stand-in for Minecraft's DataComponentMap: only the members the library calls.
package net.minecraft.core.component;

public interface DataComponentMap {
	int size();
}

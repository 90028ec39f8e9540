// Stand-in for Minecraft's DataComponentType: only the members the library calls.
package net.minecraft.core.component;

public class DataComponentType<T> {
}

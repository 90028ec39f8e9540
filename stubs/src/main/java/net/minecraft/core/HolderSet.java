// Stand-in for Minecraft's HolderSet: only the members the library calls.
package net.minecraft.core;

public interface HolderSet<T> {
}

// Stand-in for Minecraft's Holder: only the members the library calls.
package net.minecraft.core;

public interface Holder<T> {
}

// Stand-in for Minecraft's RandomSource: only the members the library calls.
package net.minecraft.util;

public interface RandomSource {
}

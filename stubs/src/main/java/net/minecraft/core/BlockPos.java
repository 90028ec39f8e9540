// Stand-in for Minecraft's BlockPos: only the members the library calls.
package net.minecraft.core;

public class BlockPos {
}

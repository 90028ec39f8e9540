// Stand-in for Minecraft's BlockTintSource: only the members the library calls.
package net.minecraft.client.color.block;

public interface BlockTintSource {
}

// Stand-in for Minecraft's BlockHitResult: only the members the library calls.
package net.minecraft.world.phys;

public class BlockHitResult {
}

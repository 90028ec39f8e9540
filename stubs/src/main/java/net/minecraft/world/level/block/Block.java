// Stand-in for Minecraft's Block: only the members the library calls.
package net.minecraft.world.level.block;

public class Block {
}

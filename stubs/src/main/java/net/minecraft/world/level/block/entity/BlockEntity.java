// Stand-in for Minecraft's BlockEntity: only the members the library calls.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}

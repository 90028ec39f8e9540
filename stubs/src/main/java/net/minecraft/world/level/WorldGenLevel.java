// Stand-in for Minecraft's WorldGenLevel: only the members the library calls.
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
}

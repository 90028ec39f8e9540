// Stand-in for Minecraft's LevelAccessor: only the members the library calls.
package net.minecraft.world.level;

public interface LevelAccessor {
}

// Stand-in for Minecraft's Level: only the members the library calls.
package net.minecraft.world.level;

public abstract class Level implements LevelAccessor {
}

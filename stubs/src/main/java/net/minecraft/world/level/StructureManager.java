// Stand-in for Minecraft's StructureManager: only the members the library calls.
package net.minecraft.world.level;

public class StructureManager {
}

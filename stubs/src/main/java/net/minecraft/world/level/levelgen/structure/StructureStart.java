// Stand-in for Minecraft's StructureStart: only the members the library calls.
package net.minecraft.world.level.levelgen.structure;

public class StructureStart {
}

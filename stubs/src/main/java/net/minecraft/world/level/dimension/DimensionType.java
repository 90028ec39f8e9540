// Stand-in for Minecraft's DimensionType: only the members the library calls.
package net.minecraft.world.level.dimension;

public class DimensionType {
}

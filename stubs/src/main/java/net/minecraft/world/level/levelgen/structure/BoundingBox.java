// Stand-in for Minecraft's BoundingBox: only the members the library calls.
package net.minecraft.world.level.levelgen.structure;

public class BoundingBox {
}

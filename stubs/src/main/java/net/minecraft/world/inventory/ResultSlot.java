// Stand-in for Minecraft's ResultSlot: only the members the library calls.
package net.minecraft.world.inventory;

public class ResultSlot {
}

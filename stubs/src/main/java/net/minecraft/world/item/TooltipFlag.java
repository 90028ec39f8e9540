// Stand-in for Minecraft's TooltipFlag: only the members the library calls.
package net.minecraft.world.item;

public interface TooltipFlag {
	boolean isAdvanced();
}

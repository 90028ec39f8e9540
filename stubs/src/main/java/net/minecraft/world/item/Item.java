// Stand-in for Minecraft's Item: only the members the library calls.
package net.minecraft.world.item;

public class Item {
	public interface TooltipContext {
	}
}

// Stand-in for Minecraft's PotionBrewing: only the members the library calls.
package net.minecraft.world.item.alchemy;

public class PotionBrewing {
	public static class Builder {
	}
}

// Stand-in for Minecraft's ItemEnchantments: only the members the library calls.
package net.minecraft.world.item.enchantment;

public class ItemEnchantments {
	public static class Mutable {
	}
}

// Stand-in for Minecraft's ItemStack: only the members the library calls.
package net.minecraft.world.item;

public final class ItemStack {
}

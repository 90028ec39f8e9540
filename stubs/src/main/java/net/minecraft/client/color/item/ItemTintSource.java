// Stand-in for Minecraft's ItemTintSource: only the members the library calls.
package net.minecraft.client.color.item;

public interface ItemTintSource {
}

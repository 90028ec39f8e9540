// Stand-in for Minecraft's Potion: only the members the library calls.
package net.minecraft.world.item.alchemy;

public class Potion {
}

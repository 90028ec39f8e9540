// Stand-in for Minecraft's ItemCombinerMenuSlotDefinition: only the members the library calls.
package net.minecraft.world.inventory;

public class ItemCombinerMenuSlotDefinition {
}

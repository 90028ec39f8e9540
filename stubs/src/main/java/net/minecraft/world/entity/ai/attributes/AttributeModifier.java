// Stand-in for Minecraft's AttributeModifier: only the members the library calls.
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {
}

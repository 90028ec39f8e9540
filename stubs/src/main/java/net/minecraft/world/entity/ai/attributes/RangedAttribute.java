// Stand-in for Minecraft's RangedAttribute: only the members the library calls.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
	public RangedAttribute(String descriptionId, double defaultValue, double minValue, double maxValue) {
	}
}

// Stand-in for Minecraft's Attribute: only the members the library calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private boolean syncable;

	public Attribute setSyncable(boolean syncable) {
		this.syncable = syncable;
		return this;
	}
}

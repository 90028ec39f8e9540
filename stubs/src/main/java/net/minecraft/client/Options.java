// Stand-in for Minecraft's Options: only the members the library calls.
package net.minecraft.client;

public class Options {
	public KeyMapping[] keyMappings = new KeyMapping[0];
}

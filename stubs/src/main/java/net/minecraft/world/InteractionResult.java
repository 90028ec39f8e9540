// Stand-in for Minecraft's InteractionResult: only the members the library calls.
package net.minecraft.world;

public enum InteractionResult {
	PASS, SUCCESS, CONSUME, FAIL;
}

// Stand-in for Minecraft's LevelRenderer: only the members the library calls.
package net.minecraft.client.renderer;

public class LevelRenderer {
}

// Stand-in for Minecraft's Hud: only the members the library calls.
package net.minecraft.client.gui;

public interface Hud {
}

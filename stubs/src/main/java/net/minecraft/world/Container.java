// Stand-in for Minecraft's Container: only the members the library calls.
package net.minecraft.world;

public interface Container {
}

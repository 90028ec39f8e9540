// Stand-in for Minecraft's ContainerLevelAccess: only the members the library calls.
package net.minecraft.world.inventory;

public interface ContainerLevelAccess {
}

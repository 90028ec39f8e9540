// Stand-in for Minecraft's AbstractContainerMenu: only the members the library calls.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}

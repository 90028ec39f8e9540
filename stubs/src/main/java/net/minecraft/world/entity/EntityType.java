// Stand-in for Minecraft's EntityType: only the members the library calls.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}

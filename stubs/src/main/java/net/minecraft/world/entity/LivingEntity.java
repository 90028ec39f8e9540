// Stand-in for Minecraft's LivingEntity: only the members the library calls.
package net.minecraft.world.entity;

public abstract class LivingEntity extends Entity {
}

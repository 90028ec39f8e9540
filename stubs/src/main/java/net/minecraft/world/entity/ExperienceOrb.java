// Stand-in for Minecraft's ExperienceOrb: only the members the library calls.
package net.minecraft.world.entity;

public class ExperienceOrb extends Entity {
}

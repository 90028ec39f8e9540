// Stand-in for Minecraft's VillagerProfession: only the members the library calls.
package net.minecraft.world.entity.npc;

public class VillagerProfession {
}

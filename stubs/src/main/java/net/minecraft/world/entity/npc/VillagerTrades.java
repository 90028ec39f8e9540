// Stand-in for Minecraft's VillagerTrades: only the members the library calls.
package net.minecraft.world.entity.npc;

public class VillagerTrades {
	public interface ItemListing {
	}
}

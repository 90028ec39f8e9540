// Stand-in for Minecraft's CreativeModeTab: only the members the library calls.
package net.minecraft.world.item;

public class CreativeModeTab {
	public interface Output {
		void accept(Item item);
	}

	public record ItemDisplayParameters() {
	}
}

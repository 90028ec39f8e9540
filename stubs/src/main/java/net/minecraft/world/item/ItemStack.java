// Stand-in for Minecraft's ItemStack: only the members the library calls.
package net.minecraft.world.item;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	public boolean isEmpty() {
		return item == null;
	}
}

/*
 * Builds a menu with one slot per accessory slot, followed by the 36 player slots, and moves
 * stacks between the two groups on shift-click. quickMoveStack tells the groups apart by comparing
 * the index with UNION_SLOTS.
 */
package com.taltaren.unionlib.world.inventory;

import com.taltaren.unionlib.entity.AccessorySlot;
import com.taltaren.unionlib.world.entity.player.UnionInventory;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The union inventory's slots, in index order, then the player's inventory. Shift-click moves a
 * stack between the two.
 */
public class UnionMenu extends AbstractContainerMenu {
	/**
	 * This is both the number of union slots and the menu index of the first player slot.
	 */
	private static final int UNION_SLOTS = AccessorySlot.values().length;

	/**
	 * The client's menu, whose slots the server fills.
	 */
	public UnionMenu(int containerId, Inventory playerInventory) {
		this(containerId, playerInventory, new UnionInventory());
	}

	public UnionMenu(int containerId, Inventory playerInventory, UnionInventory union) {
		super(UMenuType.UNION, containerId);
		// Sorting by index makes menu slot i hold accessory index i, which the range split in
		// quickMoveStack relies on. Index 4 goes to x 62+1*18=80 and y 17+1*18=35.
		Arrays.stream(AccessorySlot.values()).sorted(Comparator.comparingInt(AccessorySlot::getIndex))
				.forEach(slot -> this.addSlot(new UnionSlot(union, slot, 62 + slot.getIndex() % 3 * 18, 17 + slot.getIndex() / 3 * 18)));
		for (int row = 0; row < 3; ++row) {
			for (int column = 0; column < 9; ++column) {
				// Main rows use inventory indexes 9 to 35: row 1, column 2 is index 20, at x 44
				// and y 102.
				this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}
		for (int column = 0; column < 9; ++column) {
			this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
		}
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem()) return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack moved = stack.copy();
		if (index < UNION_SLOTS) {
			// Passing true fills the player's slots from the end backwards.
			if (!this.moveItemStackTo(stack, UNION_SLOTS, this.slots.size(), true)) return ItemStack.EMPTY;
		} else if (!this.moveItemStackTo(stack, 0, UNION_SLOTS, false)) {
			return ItemStack.EMPTY;
		}
		// moveItemStackTo shrank the stack in place, so an emptied slot is cleared and the copy
		// taken before the move is returned.
		if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
		else slot.setChanged();
		return moved;
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	/**
	 * Takes only what its accessory slot allows.
	 */
	public static class UnionSlot extends Slot {
		public final AccessorySlot accessory;

		public UnionSlot(UnionInventory union, AccessorySlot accessory, int x, int y) {
			super(union, accessory.getIndex(), x, y);
			this.accessory = accessory;
		}

		@Override
		public boolean mayPlace(ItemStack stack) {
			return this.accessory.getValidStack().test(stack);
		}
	}
}

// Stand-in for Minecraft's Player: only the members the library calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Empty here; Minecraft saves the inventory and other player state.
	 */
	public void addAdditionalSaveData(ValueOutput output) {
	}

	public void readAdditionalSaveData(ValueInput input) {
	}

	public enum BedSleepingProblem {
		NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OBSTRUCTED, OTHER_PROBLEM, NOT_SAFE
	}
}

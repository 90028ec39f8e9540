/*
 * Adds a union inventory field to every player, with a getter and setter. It also hooks the tails
 * of the player's save and load methods so the inventory is written and read with the rest of the
 * player's data.
 */
package com.taltaren.unionlib.mixin;

import com.taltaren.unionlib.entity.player.CustomInventoryGetter;
import com.taltaren.unionlib.world.entity.player.UnionInventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives every player a union inventory, saved and loaded with the player.
 */
@Mixin(Player.class)
public abstract class PlayerMixin implements CustomInventoryGetter {
	/**
	 * Each player starts with its own new inventory, which setUnionInventory can replace.
	 */
	private UnionInventory unionInventory = new UnionInventory();

	@Override
	public UnionInventory getUnionInventory() {
		return this.unionInventory;
	}

	@Override
	public void setUnionInventory(UnionInventory unionInventoryIn) {
		this.unionInventory = unionInventoryIn;
	}

	@Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
	public void saveUnionInventory(ValueOutput output, CallbackInfo ci) {
		// The inventory is written under the child "UnionInventory" after the player's own data.
		this.unionInventory.save(output.child("UnionInventory"));
	}

	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	public void loadUnionInventory(ValueInput input, CallbackInfo ci) {
		// childOrEmpty lets a save without that child still be read, through an empty input.
		this.unionInventory.load(input.childOrEmpty("UnionInventory"));
	}
}

/*
 * Lets a registered anvil insert replace the result that AnvilMenu computes when its input slots
 * change. The insert gets the inputs, the typed name, the player and the current cost, and reports
 * back through setters for the result, the cost, the material count and a take-on-zero flag. A
 * non-empty result is written into the menu and vanilla computation is cancelled. The stored flag
 * is read later by mayPickup, so the two injections share state across calls.
 */
package com.taltaren.unionlib.mixin.inserts;

import com.taltaren.unionlib.insert.Inserts;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ItemCombinerMenuSlotDefinition;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.apache.commons.lang3.mutable.MutableBoolean;
import org.apache.commons.lang3.mutable.MutableInt;
import org.apache.commons.lang3.mutable.MutableObject;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuInsertMixin extends ItemCombinerMenu {

	@Shadow private String itemName;
	@Shadow @Final private DataSlot cost;
	@Shadow private int repairItemCountCost;

    public AnvilMenuInsertMixin(MenuType<?> menuType, int containerId, Inventory inventory, ContainerLevelAccess access, ItemCombinerMenuSlotDefinition slotDefinition) {
		super(menuType, containerId, inventory, access, slotDefinition);
	}

    /**
     * Set only when an insert supplied a non-empty result; reset at the start of every result
     * computation, so it never outlives the result it came with.
     */
    private boolean takeOnZero = false;

    /**
     * Runs just before the second isEmpty call in createResultInternal; the captured locals must
     * match that method's local layout exactly, or the mixin fails at load.
     */
    @Inject(method = "createResultInternal", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;isEmpty()Z", ordinal = 1, shift = At.Shift.BEFORE), cancellable = true, locals = LocalCapture.CAPTURE_FAILHARD)
    public void iCreateResult(CallbackInfo ci, ItemStack itemstack, int i, long j, int k, ItemStack itemstack1, ItemStack itemstack2, ItemEnchantments.Mutable itemenchantments$mutable) {
    	takeOnZero = false;
    	MutableObject<ItemStack> result = new MutableObject<ItemStack>(ItemStack.EMPTY);
    	// Starts from the current cost so an insert that never calls the cost setter leaves it
    	// unchanged.
    	MutableInt cost = new MutableInt(this.cost.get());
    	MutableInt materialCost = new MutableInt();
    	MutableBoolean takeOnZerom = new MutableBoolean(takeOnZero);
    	// ci::cancel is handed over so an insert can stop vanilla processing even without
    	// supplying a result.
    	Inserts.ANVIL_CONTENT_CHANGE.insert(itemstack, inputSlots.getItem(1), itemName, player, ItemStack.EMPTY, result::setValue, takeOnZero, takeOnZerom::setValue, k, cost::setValue, 0, materialCost::setValue, ci::cancel);
    	// With an empty result the collected cost, flag and material count are all discarded and
    	// vanilla continues.
    	if (!result.getValue().isEmpty()) {
    		resultSlots.setItem(0, result.getValue());
            this.cost.set(cost.getValue());
            takeOnZero = takeOnZerom.getValue();
            repairItemCountCost = materialCost.getValue();
            ci.cancel();
    	}
    }

    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    protected void iMayPickup(Player player, boolean hasStack, CallbackInfoReturnable<Boolean> cir) {
    	// Only ever forces true; in every other case the vanilla pickup check runs as usual.
    	if (takeOnZero && this.cost.get() == 0) cir.setReturnValue(true);
    }
}

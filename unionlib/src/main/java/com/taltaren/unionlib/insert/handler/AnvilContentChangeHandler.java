/*
 * Lets instances read an anvil's two input stacks, rename text and player, and adjust its output
 * stack, level cost, material cost and take-at-zero flag, or cancel. The same setters and
 * canceller go to every instance, so each one sees what earlier instances left.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertCanceller;
import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertCancellerImpl;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AnvilContentChangeHandler extends InsertHandler<AnvilContentChangeHandler.Ins> {
	/**
	 * The setters start from the incoming values. After the loop each setter is given its consumer
	 * through applyOnChange, in the order output, cost, material cost, take flag. cancel runs only
	 * after that, so applyOnChange is reached even when an instance cancelled.
	 */
	public void insert(
			ItemStack left, ItemStack right, String name, Player player, ItemStack output, Consumer<ItemStack> outputC,
			boolean takeOnZero, Consumer<Boolean> takeOnZeroC,
			long cost, Consumer<Long> costC,
			int materialCost, Consumer<Integer> materialCostC,
			Runnable cancel) {
		var canceller = new InsertCancellerImpl();
		var outputmu = new InsertSetterImpl<>(output);
		var costmu = new InsertSetterImpl<>(cost);
		var takeOnZeromu = new InsertSetterImpl<>(takeOnZero);
		var materialCostmu = new InsertSetterImpl<>(materialCost);
		this.loopThrough(instance -> {
			// Once wasCanceled is true, the remaining instances are not called.
			if (!canceller.wasCanceled()) instance.apply(new Ins(left, right, name, player, outputmu, costmu, takeOnZeromu, materialCostmu , canceller));
		});
		outputmu.applyOnChange(outputC);
		costmu.applyOnChange(costC);
		materialCostmu.applyOnChange(materialCostC);
		takeOnZeromu.applyOnChange(takeOnZeroC);
		if (canceller.wasCanceled()) cancel.run();
	}
	/**
	 * The record exposes the take-at-zero setter as canTakeOnZeroExp, not takeOnZero.
	 */
	public record Ins(
			ItemStack left, ItemStack right, String name, Player player,
			InsertSetter<ItemStack> output,
			InsertSetter<Long> cost,
			InsertSetter<Boolean> canTakeOnZeroExp,
			InsertSetter<Integer> materialCost,
			InsertCanceller cancel) implements InsertHandler.Insert {}
}

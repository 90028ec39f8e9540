/*
 * Lets instances look at the two anvil inputs, the name and the player, and change the output,
 * cost and material cost or cancel. The changed values then go back through the caller's
 * consumers. The three setters and the one canceller are shared across the loop, so each instance
 * sees the values left by earlier ones.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertCanceller;
import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertCancellerImpl;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AnvilContentChangeHandler extends InsertHandler<AnvilContentChangeHandler.AnvilContentChangeInsert> {

	public void insert(class_1799 left, class_1799 right, String name, class_1657 player, class_1799 output, Consumer<class_1799> outputC, long cost, Consumer<Long> costC, int materialCost, Consumer<Integer> materialCostC, Runnable cancel) {
		final InsertCancellerImpl canceller = new InsertCancellerImpl();
		final InsertSetterImpl<class_1799> outputmu = new InsertSetterImpl<>(output);
		final InsertSetterImpl<Long> costmu = new InsertSetterImpl<>(cost);
		final InsertSetterImpl<Integer> materialCostmu = new InsertSetterImpl<>(materialCost);
		loopThrough(instance -> {
			// Once an instance cancels, the remaining instances are skipped.
			if (!canceller.wasCanceled()) instance.apply(left, right, name, player, outputmu, costmu, materialCostmu, canceller);
		});
		// The setters are passed to their consumers before the cancel check, and this happens
		// whether or not an instance cancelled.
		outputmu.applyOnChange(outputC);
		costmu.applyOnChange(costC);
		materialCostmu.applyOnChange(materialCostC);
		if (canceller.wasCanceled()) cancel.run();
	}
	
	public interface AnvilContentChangeInsert extends Insert {
		void apply(class_1799 left, class_1799 right, String name, class_1657 player, InsertSetter<class_1799> output, InsertSetter<Long> cost, InsertSetter<Integer> materialCost, InsertCanceller canceller);
	}

}

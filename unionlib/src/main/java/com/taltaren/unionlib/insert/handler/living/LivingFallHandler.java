/*
 * Lets the instances from loopThrough adjust a fall's distance and damage multiplier, or cancel
 * the fall, through holders that all of them share. After the loop, each holder receives its
 * consumer through applyOnChange. The cancel runnable runs only when the canceller was triggered.
 */
package com.taltaren.unionlib.insert.handler.living;

import com.taltaren.unionlib.api.insert.InsertCanceller;
import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertCancellerImpl;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;

public class LivingFallHandler extends InsertHandler<LivingFallHandler.Insert> {
	public void insert(LivingEntity living, double distance, Consumer<Double> distanceC, float damageMultiplier, Consumer<Float> damageMultiplierC, Runnable cancel) {
		InsertSetterImpl<Double> distancemu = new InsertSetterImpl<>(distance);
		InsertSetterImpl<Float> damageMultipliermu = new InsertSetterImpl<>(damageMultiplier);
		InsertCancellerImpl canceller = new InsertCancellerImpl();
		// A cancel makes every later instance skip, but values set before the cancel still reach
		// the consumers.
		this.loopThrough(instance -> {
			if (!canceller.wasCanceled())
				instance.apply(new Insert(living, distancemu, damageMultipliermu, canceller));
		});
		
		// Runs even when the fall was canceled, so any adjusted values are reported before
		// cancel.run.
		distancemu.applyOnChange(distanceC);
		damageMultipliermu.applyOnChange(damageMultiplierC);
		if (canceller.wasCanceled()) cancel.run();
	}
	
	public static record Insert(LivingEntity living, InsertSetter<Double> distance, InsertSetter<Float> damageMultiplier, InsertCanceller cancel) implements InsertHandler.Insert{}
}

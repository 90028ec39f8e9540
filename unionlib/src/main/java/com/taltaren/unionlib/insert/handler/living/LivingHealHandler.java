/*
 * Lets each instance loopThrough visits change a heal amount through one shared setter. Afterwards
 * the caller's consumer is handed to the setter through applyOnChange.
 */
package com.taltaren.unionlib.insert.handler.living;

import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;

public class LivingHealHandler extends InsertHandler<LivingHealHandler.Insert> {
	public void insert(LivingEntity living, float amount, Consumer<Float> amountC) {
		InsertSetterImpl<Float> amountMu = new InsertSetterImpl<>(amount);
		// Instances run in order on the same setter, so a later instance can read, and override,
		// the value an earlier one set.
		this.loopThrough(instance -> {
			instance.apply(new Insert(living, amountMu));
		});
		amountMu.applyOnChange(amountC);
	}
	
	public static record Insert(LivingEntity living, InsertSetter<Float> amount) implements InsertHandler.Insert{}
}

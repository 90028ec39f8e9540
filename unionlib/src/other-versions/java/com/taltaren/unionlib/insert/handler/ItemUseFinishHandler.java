/*
 * Lets instances replace the stack that results when a living entity finishes using an item, given
 * the item and the use duration.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class ItemUseFinishHandler extends InsertHandler<ItemUseFinishHandler.LivingHealInsert> {
	
	public void insert(class_1309 living, @NotNull class_1799 item, int duration, @NotNull class_1799 result, Consumer<class_1799> resultC) {
		InsertSetterImpl<class_1799> resultMu = new InsertSetterImpl<>(result);
		loopThrough(instance -> {
			// All instances share resultMu, so a later instance sees, and may override, the stack
			// an earlier one set; the final setter is then handed to resultC.
			instance.apply(living, item, duration, resultMu);
		});
		resultMu.applyOnChange(resultC);
	}
	
	public interface LivingHealInsert extends Insert {
		void apply(class_1309 living, class_1799 item, int duration, InsertSetter<class_1799> result);
	}

}

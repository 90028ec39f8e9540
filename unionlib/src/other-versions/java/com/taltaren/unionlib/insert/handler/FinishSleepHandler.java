/*
 * Lets instances replace the new time set when sleeping finishes. One shared setter starts at
 * newTime, each instance reached may change it in turn, and the setter is then handed to newTimeC
 * through applyOnChange.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.class_1936;

public class FinishSleepHandler extends InsertHandler<FinishSleepHandler.FovInsert> {
	
	public void insert(class_1936 levelAccessor, long newTime, Consumer<Long> newTimeC) {
		InsertSetterImpl<Long> newTimeMu = new InsertSetterImpl<Long>(newTime);
		this.loopThrough(instance -> {
			instance.apply(levelAccessor, newTimeMu);
		});
		newTimeMu.applyOnChange(newTimeC);
	}
	
	public interface FovInsert extends Insert {
		void apply(class_1936 levelAccessor, InsertSetter<Long> newTime);
	}

}

/*
 * Lets instances change the wake-up time of a level through a shared setter, which is then handed
 * to wakeUpTimeC through applyOnChange.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.class_1936;

public class LevelWakeUpHandler extends InsertHandler<LevelWakeUpHandler.Ins> {
	
	public void insert(class_1936 level, long wakeUpTime, Consumer<Long> wakeUpTimeC) {
		// The lambda compares the old and new times and is true only for a later time: old 1000
		// and new 1200 give true, while new 800 gives false.
		final InsertSetterImpl<Long> wakeUpTimemu = new InsertSetterImpl<Long>(wakeUpTime, (oldTime, newTime) -> newTime > oldTime);
		loopThrough(instance -> instance.apply(level, wakeUpTimemu));
		wakeUpTimemu.applyOnChange(wakeUpTimeC);
	}
	
	public interface Ins extends Insert {
		void apply(class_1936 level, InsertSetter<Long> wakeUpTime);
	}

}

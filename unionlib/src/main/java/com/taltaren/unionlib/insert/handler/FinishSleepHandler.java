/*
 * Lets instances alter the time a level is set to after sleeping. They all share one setter, which
 * receives the caller's consumer through applyOnChange once the loop ends.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.world.level.LevelAccessor;

public class FinishSleepHandler extends InsertHandler<FinishSleepHandler.Insert> {
	public void insert(LevelAccessor levelAccessor, long newTime, Consumer<Long> newTimeC) {
		var newTimeMu = new InsertSetterImpl<>(newTime);
		this.loopThrough(instance -> instance.apply(new Insert(levelAccessor, newTimeMu)));
		newTimeMu.applyOnChange(newTimeC);
	}
	/**
	 * The insert method calls this value newTime, while the record calls the same setter wakeTime.
	 */
	public record Insert(LevelAccessor level, InsertSetter<Long> wakeTime) implements InsertHandler.Insert {}
}

/*
 * Lets instances propose a new wake-up time for a level through one shared setter. The setter
 * receives the caller's consumer after the loop.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.world.level.LevelAccessor;

public class LevelWakeUpHandler extends InsertHandler<LevelWakeUpHandler.Insert> {
	public void insert(LevelAccessor level, long wakeUpTime, Consumer<Long> wakeUpTimeC) {
		// The second argument compares the old and the proposed time, and is true only for a later
		// time. From 1000, a proposal of 1200 gives true and 800 gives false.
		var wakeUpTimemu = new InsertSetterImpl<>(wakeUpTime, (oldTime, newTime) -> newTime > oldTime);
		this.loopThrough(instance -> instance.apply(new Insert(level, wakeUpTimemu)));
		wakeUpTimemu.applyOnChange(wakeUpTimeC);
	}
	public record Insert(LevelAccessor level, InsertSetter<Long> wakeUpTime) implements InsertHandler.Insert {}
}

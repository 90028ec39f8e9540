/*
 * Lets each instance loopThrough visits overrule whether a player may keep sleeping at a position,
 * through one Boolean setter that all of them share.
 */
package com.taltaren.unionlib.insert.handler.living.player;

import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class PlayerContinueSleepHandler extends InsertHandler<PlayerContinueSleepHandler.Insert> {
	public void insert(Player player, BlockPos sleepingPos, boolean mayContinueSleeping, Consumer<Boolean> mayContinueSleepingC) {
		// Seeded with the caller's decision, which every instance can read through get and may
		// replace.
		InsertSetterImpl<Boolean> mayContinueSleepingmu = new InsertSetterImpl<>(mayContinueSleeping);
		this.loopThrough(instance -> {
			instance.apply(new Insert(player, sleepingPos, mayContinueSleepingmu));
		});
		// Called only after every instance has run, so only the final value is offered to the
		// caller's consumer.
		mayContinueSleepingmu.applyOnChange(mayContinueSleepingC);
	}
	
	public static record Insert(Player player, BlockPos sleepingPos, InsertSetter<Boolean> mayContinueSleeping) implements InsertHandler.Insert{}
}

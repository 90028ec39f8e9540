/*
 * Offers a player's attack on a target to each instance loopThrough visits. Any instance may
 * cancel through the shared canceller, after which later instances are skipped. The final canceled
 * flag goes to the caller's consumer.
 */
package com.taltaren.unionlib.insert.handler.living.player;

import com.taltaren.unionlib.api.insert.InsertCanceller;
import com.taltaren.unionlib.insert.InsertCancellerImpl;
import com.taltaren.unionlib.insert.InsertHandler;

import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlayerAttackHandler extends InsertHandler<PlayerAttackHandler.Insert> {
	public void insert(Player thisPlayer, Entity target, Consumer<Boolean> cancel) {
		InsertCancellerImpl canceller = new InsertCancellerImpl();
		this.loopThrough(instance -> {
			if (!canceller.wasCanceled())
				instance.apply(new Insert(thisPlayer, target, canceller));
		});
		// Called once whether or not an instance canceled, so the consumer also receives false.
		cancel.accept(canceller.wasCanceled());
	}
	
	public static record Insert(Player thisPlayer, Entity target, InsertCanceller cancel) implements InsertHandler.Insert{}
}

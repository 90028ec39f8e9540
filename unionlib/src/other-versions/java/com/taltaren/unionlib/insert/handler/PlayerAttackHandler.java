/*
 * Lets instances cancel a player's attack on a target. A shared canceller stops the later
 * instances once it is set, and cancel always receives the final flag, which is false when no
 * instance cancelled.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertCanceller;
import com.taltaren.unionlib.insert.InsertCancellerImpl;
import com.taltaren.unionlib.insert.InsertHandler;

import java.util.function.Consumer;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

public class PlayerAttackHandler extends InsertHandler<PlayerAttackHandler.PlayerAttackInsert> {
	
	public void insert(class_1657 thisPlayer, class_1297 target, Consumer<Boolean> cancel) {
		InsertCancellerImpl canceller = new InsertCancellerImpl();
		this.loopThrough(instance -> {
			if (!canceller.wasCanceled()) instance.apply(thisPlayer, target, canceller);
		});
		cancel.accept(canceller.wasCanceled());
	}
	
	public interface PlayerAttackInsert extends Insert {
		void apply(class_1657 player, class_1297 target, InsertCanceller canceller);
	}

}

/*
 * Runs entity-interaction hooks that may cancel the interaction and pick the InteractionResult
 * reported with it. A plain canceller and a result setter are shared across instances, and an
 * instance that cancels stops the ones after it from running.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertCanceller;
import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertCancellerImpl;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class InteractWithEntityHandler extends InsertHandler<InteractWithEntityHandler.Insert> {
	public void insert(Player player, InteractionHand hand, Entity target, Consumer<Boolean> cancel, InteractionResult cancelResult, Consumer<InteractionResult> cancelResultC) {
		var canceller = new InsertCancellerImpl();
		var cancelResultMu = new InsertSetterImpl<>(cancelResult);
		this.loopThrough(instance -> {
			if (!canceller.wasCanceled()) instance.apply(new Insert(player, hand, target, canceller, cancelResultMu));
		});
		// The cancel consumer is always called here, with true or false, unlike the block and item
		// handlers that act only on a cancel. It is called before the result setter is given to
		// applyOnChange.
		cancel.accept(canceller.wasCanceled());
		cancelResultMu.applyOnChange(cancelResultC);
	}
	public record Insert(Player player, InteractionHand hand, Entity target, InsertCanceller cancel, InsertSetter<InteractionResult> cancelResult) implements InsertHandler.Insert {}
}

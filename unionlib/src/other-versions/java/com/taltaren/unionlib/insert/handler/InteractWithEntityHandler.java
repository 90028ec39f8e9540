/*
 * Lets instances cancel a player's interaction with a target entity and set the result reported
 * for it. The canceller and the result setter are shared, so once one instance cancels, the later
 * instances are skipped.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertCanceller;
import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertCancellerImpl;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

public class InteractWithEntityHandler extends InsertHandler<InteractWithEntityHandler.InteractWithEntityInsert> {

	public void insert(class_1657 player, class_1268 hand, class_1297 target, Consumer<Boolean> cancel, class_1269 cancelResult, Consumer<class_1269> cancelResultC) {
		final InsertCancellerImpl canceller = new InsertCancellerImpl();
		final InsertSetterImpl<class_1269> cancelResultMu = new InsertSetterImpl<>(cancelResult);
		loopThrough(instance -> {
			if (!canceller.wasCanceled()) instance.apply(player, hand, target, canceller, cancelResultMu);
		});
		// cancel is always called, with false when no instance cancelled, and this happens before
		// the result setter is passed to cancelResultC.
		cancel.accept(canceller.wasCanceled());
		cancelResultMu.applyOnChange(cancelResultC);
	}
	
	public interface InteractWithEntityInsert extends Insert {
		void apply(class_1657 player, class_1268 hand, class_1297 target, InsertCanceller canceller, InsertSetter<class_1269> cancelResult);
	}

}

/*
 * Gives instances a chance to cancel a block interaction with a result value. One result canceller
 * starts from initialCancelResult and holds the cancel runnable. After the loop, applyOnCancel
 * receives doCancel.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertResultCanceller;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertResultCancellerImpl;

import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3965;

public class InteractWithBlockHandler extends InsertHandler<InteractWithBlockHandler.Ins> {
	
	public void insert(class_1657 player, class_1937 level, class_1268 hand, class_3965 hitResult, class_1269 initialCancelResult, Consumer<class_1269> doCancel, Runnable cancel) {
		final InsertResultCancellerImpl<class_1269> canceller = new InsertResultCancellerImpl<>(initialCancelResult, cancel);
		loopThrough(instance -> {
			// This is called before each instance's check, with a predicate that matches a result
			// equal to class_1269.field_5811, so its effect is in place before wasCancelled
			// decides whether this instance runs.
			canceller.invalidateCancel(result -> result == class_1269.field_5811);
			if (!canceller.wasCancelled()) instance.apply(player, level, hand, hitResult, canceller);
		});
		canceller.applyOnCancel(doCancel);
	}
	
	public interface Ins extends Insert {
		void apply(class_1657 player, class_1937 level, class_1268 hand, class_3965 hitResult, InsertResultCanceller<class_1269> canceller);
	}

}

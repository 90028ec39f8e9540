/*
 * Follows the same flow as the block interaction handler, for using an item in a hand. A shared
 * result canceller starts at initialCancelResult, instances run until it reports cancelled, and
 * doCancel is then given to applyOnCancel.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertResultCanceller;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertResultCancellerImpl;

import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class InteractWithItemHandler extends InsertHandler<InteractWithItemHandler.Ins> {

	public void insert(class_1657 player, class_1937 level, class_1268 hand, class_1271<class_1799> initialCancelResult, Consumer<class_1271<class_1799>> doCancel, Runnable cancel) {
		final InsertResultCancellerImpl<class_1271<class_1799>> canceller = new InsertResultCancellerImpl<>(initialCancelResult, cancel);
		loopThrough(instance -> {
			// Unlike the block version, the predicate compares result.method_5467() rather than
			// the result itself against class_1269.field_5811, because the result type here is
			// class_1271<class_1799>.
			canceller.invalidateCancel(result -> result.method_5467() == class_1269.field_5811);
			if (!canceller.wasCancelled()) instance.apply(player, level, hand, canceller);
		});
		canceller.applyOnCancel(doCancel);
	}
	
	public interface Ins extends Insert {
		void apply(class_1657 player, class_1937 level, class_1268 hand, InsertResultCanceller<class_1271<class_1799>> canceller);
	}

}

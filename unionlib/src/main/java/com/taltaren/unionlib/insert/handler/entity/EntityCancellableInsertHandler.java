/*
 * Runs each instance from loopThrough against an entity, with one canceller shared by all of them.
 * Once wasCanceled reports true, no further instance is applied. The final canceled flag is then
 * handed to the caller's consumer.
 */
package com.taltaren.unionlib.insert.handler.entity;

import com.taltaren.unionlib.api.insert.InsertCanceller;
import com.taltaren.unionlib.insert.InsertCancellerImpl;
import com.taltaren.unionlib.insert.InsertHandler;

import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;

public class EntityCancellableInsertHandler extends InsertHandler<EntityCancellableInsertHandler.Insert> {
	public void insert(Entity entity, Consumer<Boolean> cancel) {
		InsertCancellerImpl canceller = new InsertCancellerImpl();
		this.loopThrough(instance -> {
			// Checked before each instance, so a cancel by one instance skips every instance after
			// it.
			if (!canceller.wasCanceled())
				instance.apply(new Insert(entity, canceller));
		});
		// Runs exactly once, even when nothing canceled, so the consumer also receives false.
		cancel.accept(canceller.wasCanceled());
	}
	
	public static record Insert(Entity entity, InsertCanceller cancel) implements InsertHandler.Insert{}
}

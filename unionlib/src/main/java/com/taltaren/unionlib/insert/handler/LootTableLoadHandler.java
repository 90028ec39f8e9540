/*
 * Lets instances replace a loot table being loaded under a given Identifier, or cancel the load. A
 * shared setter and canceller carry the result back to the caller.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertCanceller;
import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertCancellerImpl;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootTable;

public class LootTableLoadHandler extends InsertHandler<LootTableLoadHandler.Insert> {
	public void insert(Identifier name, LootTable table, Consumer<LootTable> tableC, Runnable cancel) {
		var tablemu = new InsertSetterImpl<>(table);
		var canceller = new InsertCancellerImpl();
		this.loopThrough(instance -> {
			// Once an instance cancels, the rest are skipped.
			if (!canceller.wasCanceled()) instance.apply(new Insert(name, tablemu, canceller));
		});
		tablemu.applyOnChange(tableC);
		// The table setter receives its consumer before this check, so applyOnChange runs whether
		// or not the load is then cancelled.
		if (canceller.wasCanceled()) cancel.run();
	}
	public record Insert(Identifier name, InsertSetter<LootTable> table, InsertCanceller cancel) implements InsertHandler.Insert {}
}

/*
 * Lets instances replace or cancel a loot table as it loads, keyed by its name. A shared setter
 * and canceller carry changes across instances, and once the table is cancelled, the later
 * instances are skipped.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertCanceller;
import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertCancellerImpl;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.class_2960;
import net.minecraft.class_52;

public class LootTableLoadHandler extends InsertHandler<LootTableLoadHandler.LivingFallInsert> {
	
	public void insert(class_2960 name, class_52 table, Consumer<class_52> tableC, Runnable cancel) {
		InsertSetterImpl<class_52> tablemu = new InsertSetterImpl<class_52>(table);
		InsertCancellerImpl canceller = new InsertCancellerImpl();
		loopThrough(instance -> {
			if (!canceller.wasCanceled()) instance.apply(name, tablemu, canceller);
		});
		// The table setter is handed to tableC before the cancel check, so this step happens
		// whether or not loading was cancelled.
		tablemu.applyOnChange(tableC);
		if (canceller.wasCanceled()) cancel.run();
	}
	
	public interface LivingFallInsert extends Insert {
		void apply(class_2960 name, InsertSetter<class_52> table, InsertCanceller canceller);
	}

}

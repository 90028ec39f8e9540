/*
 * Passes each insert to the given handler, which keeps it and runs all its inserts in the order
 * they were added.
 */
package com.taltaren.unionlib.insert;

import com.taltaren.unionlib.api.collectors.InsertCollector;

/**
 * The collector through which mods add their inserts.
 */
public class InsertSystem implements InsertCollector {
	/**
	 * The single shared collector instance.
	 */
	public static final InsertSystem instance = new InsertSystem();

	@Override
	public <X extends InsertHandler.Insert, T extends InsertHandler.InsertWrapper<X>> void addInsert(InsertHandler<X> insertHandler, InsertHandler.InsertWrapper<X> insertWrapper) {
		insertHandler.addInsert(insertWrapper);
	}
}

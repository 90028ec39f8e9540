/*
 * Signals an event that carries no data by calling the no-argument apply of each instance that
 * loopThrough supplies.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

public class EmptyHandler extends InsertHandler<EmptyHandler.EmptyInsert> {
	
	public void insert() {
		this.loopThrough(instance -> {
			instance.apply();
		});
	}
	
	public interface EmptyInsert extends Insert {
		void apply();
	}

}

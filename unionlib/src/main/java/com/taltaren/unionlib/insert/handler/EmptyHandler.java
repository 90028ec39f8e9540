/*
 * Passes a new empty Insert record to each instance that loopThrough visits, for a hook that
 * carries no data.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

public class EmptyHandler extends InsertHandler<EmptyHandler.Insert> {
	public void insert() {
		this.loopThrough(instance -> instance.apply(new Insert()));
	}
	public record Insert() implements InsertHandler.Insert {}
}

/*
 * Contract pairing an InsertHandler with a wrapper of the same insert type X.
 */
package com.taltaren.unionlib.api.collectors;

import com.taltaren.unionlib.insert.InsertHandler;

public interface InsertCollector {
	<X extends InsertHandler.Insert,T extends InsertHandler.InsertWrapper<X>> void addInsert(InsertHandler<X> insertHandler, InsertHandler.InsertWrapper<X> insertWrapper);
}

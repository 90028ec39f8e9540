/*
 * Records whether any insert called cancel. Once set, the flag stays true for this instance.
 */
package com.taltaren.unionlib.insert;

import com.taltaren.unionlib.api.insert.InsertCanceller;

public class InsertCancellerImpl implements InsertCanceller {
	private boolean canceled = false;

	@Override
	public void cancel() {
		this.canceled = true;
	}

	@Override
	public boolean wasCanceled() {
		return this.canceled;
	}
}

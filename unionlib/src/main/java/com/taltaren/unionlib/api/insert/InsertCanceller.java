package com.taltaren.unionlib.api.insert;

/**
 * Lets inserted code stop the target from running past the insertion point.
 */
public interface InsertCanceller {

	/**
	 * Cancels the injection, preventing the injected code from being invoked.
	 * 
	 * @throws UnsupportedOperationException If the injection point does not
	 * support cancellers
	 */
	void cancel();

	/**
	 * Returns whether this callback is cancelled.
	 * 
	 * @throws UnsupportedOperationException If the injection point does not
	 * support cancellers
	 */
	boolean wasCanceled();
}

package com.taltaren.unionlib.api.insert;

/**
 * Cancels the target and supplies its return value. cancelResult only carries the value passed to
 * cancel(T), so read it after cancellation.
 */
public interface InsertResultCanceller<T> {

	/**
	 * Cancels the injection, preventing the injected code from being invoked.
	 * The return value becomes {@code value}.
	 * 
	 * @throws UnsupportedOperationException If the injection point does not
	 * support cancellers, the target method returns void, or the target method
	 * return is not of type {@code T}
	 */
	void cancel(T value);

	/**
	 * Returns the return value. Only useful if {@link #wasCancelled} is true.
	 * 
	 * @throws UnsupportedOperationException If the injection point does not
	 * support cancellers, the target method returns void, or the target method
	 * return is not of type {@code T}
	 */
	T cancelResult();

	/**
	 * Returns whether this callback is cancelled.
	 * 
	 * @throws UnsupportedOperationException If the injection point does not
	 * support cancellers
	 */
	boolean wasCancelled();
}

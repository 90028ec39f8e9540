package com.taltaren.unionlib.api.insert;

/**
 * Read and replace a value at the insertion point, and tell whether it was replaced.
 */
public interface InsertSetter<T> {

	/**
	 * Sets the value.
	 */
	void set(T value);

	/**
	 * Gets the value.
	 */
	T get();

	/**
	 * Returns whether the local variable is changed.
	 */
	boolean wasChanged();
}

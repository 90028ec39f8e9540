package com.taltaren.unionlib.insert;

import com.taltaren.unionlib.api.insert.InsertSetter;

import java.util.function.BiPredicate;
import java.util.function.Consumer;

/**
 * A value the inserts share. A new value is taken only when the accept rule, given the value that
 * stands and the new one, allows it.
 */
public class InsertSetterImpl<T> implements InsertSetter<T> {
	private final BiPredicate<T, T> accept;
	private T value;
	private boolean changed = false;

	public InsertSetterImpl(T value) {
		this(value, (oldValue, newValue) -> true);
	}

	public InsertSetterImpl(T value, BiPredicate<T, T> accept) {
		this.value = value;
		this.accept = accept;
	}

	@Override
	public void set(T value) {
		if (this.accept.test(this.value, value)) {
			this.value = value;
			this.changed = true;
		}
	}

	@Override
	public T get() {
		return this.value;
	}

	@Override
	public boolean wasChanged() {
		return this.changed;
	}

	/**
	 * Hands the value to the target only when an insert changed it.
	 */
	public void applyOnChange(Consumer<T> target) {
		if (this.changed) target.accept(this.value);
	}
}

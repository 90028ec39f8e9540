package com.taltaren.unionlib.insert;

import com.taltaren.unionlib.api.insert.InsertResultCanceller;

import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Holds the target's cancel Runnable and the result it is cancelled with, which starts as the
 * initial result.
 */
public class InsertResultCancellerImpl<T> implements InsertResultCanceller<T> {
	private final Runnable cancel;
	private T result;
	private boolean cancelled = false;

	public InsertResultCancellerImpl(T initialResult, Runnable cancel) {
		this.result = initialResult;
		this.cancel = cancel;
	}

	@Override
	public void cancel(T value) {
		this.result = value;
		this.cancelled = true;
	}

	@Override
	public T cancelResult() {
		return this.result;
	}

	@Override
	public boolean wasCancelled() {
		return this.cancelled;
	}

	/**
	 * Takes a cancel back when its result matches the rule.
	 */
	public void invalidateCancel(Predicate<T> rule) {
		if (this.cancelled && rule.test(this.result)) this.cancelled = false;
	}

	/**
	 * When cancelled, hands the result to the target, then runs the target's cancel.
	 */
	public void applyOnCancel(Consumer<T> target) {
		if (this.cancelled) {
			target.accept(this.result);
			this.cancel.run();
		}
	}
}

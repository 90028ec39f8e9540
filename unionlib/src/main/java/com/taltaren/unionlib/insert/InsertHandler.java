package com.taltaren.unionlib.insert;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Keeps the inserts added to one insertion point and runs them in the order they were added.
 */
public abstract class InsertHandler<X extends InsertHandler.Insert> {
	private final List<InsertWrapper<X>> inserts = new ArrayList<>();

	void addInsert(InsertWrapper<X> insert) {
		this.inserts.add(insert);
	}

	/**
	 * Hands every insert to the action, first added first.
	 */
	protected void loopThrough(Consumer<InsertWrapper<X>> action) {
		this.inserts.forEach(action);
	}

	/**
	 * The data one insertion point hands to its inserts.
	 */
	public interface Insert {}

	/**
	 * Code inserted at an insertion point.
	 */
	@FunctionalInterface
	public interface InsertWrapper<X extends Insert> {
		void apply(X insert);
	}
}

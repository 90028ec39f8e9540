package com.taltaren.unionlib.util.math;

/**
 * Holds functional interfaces with more parameters than java.util.function offers: _3 takes three
 * arguments and _4 takes four. Neither interface declares default methods such as andThen, so any
 * composition has to be written by hand.
 */
public class Funcs {
	
	/**
	 * A functional interface equivalent to {@link java.util.function.BiFunction}, but with three params.
	 * 
	 * @see java.util.function.Function
	 * @see java.util.function.BiFunction
	 * @see java.util.function.UnaryOperator
	 * @see java.util.function.BinaryOperator
	 *
	 * @param <A> The type of the first input argument to the function.
	 * @param <B> The type of the second input argument to the function.
	 * @param <C> The type of the third input argument to the function.
	 * @param <R> The type of the return value.
	 */
	@FunctionalInterface
	public static interface _3<A, B, C, R>{
		/**
		 * Applies this function to the given arguments.
		 *
		 * @param a The first arg.
		 * @param b The second arg.
		 * @param c The third arg.
		 * @return The function result.
		 */
		public R apply(A a, B b, C c);
	}
	
	/**
	 * A functional interface equivalent to {@link java.util.function.BiFunction}, but with four params.
	 * 
	 * @see java.util.function.Function
	 * @see java.util.function.BiFunction
	 * @see java.util.function.UnaryOperator
	 * @see java.util.function.BinaryOperator
	 *
	 * @param <A> The type of the first input argument to the function.
	 * @param <B> The type of the second input argument to the function.
	 * @param <C> The type of the third input argument to the function.
	 * @param <D> The type of the fourth input argument to the function.
	 * @param <R> The type of the return value.
	 */
	@FunctionalInterface
	public static interface _4<A, B, C, D, R>{
		/**
		 * Applies this function to the given arguments.
		 *
		 * @param a The first arg.
		 * @param b The second arg.
		 * @param c The third arg.
		 * @param d The fourth arg.
		 * @return The function result.
		 */
		public R apply(A a, B b, C c, D d);
	}
}

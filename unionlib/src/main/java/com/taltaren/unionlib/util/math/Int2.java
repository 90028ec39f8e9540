package com.taltaren.unionlib.util.math;

/**
 * A pair of ints, such as a position on screen.
 */
public record Int2(int x, int y) {
}

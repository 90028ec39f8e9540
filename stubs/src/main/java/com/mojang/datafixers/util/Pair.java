// Stand-in for Mojang's Pair: only the members the library calls.
package com.mojang.datafixers.util;

public class Pair<F, S> {
}

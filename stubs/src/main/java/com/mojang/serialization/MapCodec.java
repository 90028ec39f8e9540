// Stand-in for Mojang's MapCodec: only the members the library calls.
package com.mojang.serialization;

public abstract class MapCodec<A> {
}

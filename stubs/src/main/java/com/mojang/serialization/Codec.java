// Stand-in for Mojang's Codec: only the members the library calls.
package com.mojang.serialization;

public interface Codec<A> {
}

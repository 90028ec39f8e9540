// Stand-in for Minecraft's StreamDecoder: only the members the library calls.
package net.minecraft.network.codec;

public interface StreamDecoder<I, T> {
	T decode(I buffer);
}

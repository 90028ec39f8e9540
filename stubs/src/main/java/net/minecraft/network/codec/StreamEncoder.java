// Stand-in for Minecraft's StreamEncoder: only the members the library calls.
package net.minecraft.network.codec;

public interface StreamEncoder<O, T> {
	void encode(O buffer, T value);
}

// Stand-in for Minecraft's Packet: only the members the library calls.
package net.minecraft.network.protocol;

public interface Packet<T> {
}

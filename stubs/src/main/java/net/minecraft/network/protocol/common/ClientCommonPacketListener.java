// Stand-in for Minecraft's ClientCommonPacketListener: only the members the library calls.
package net.minecraft.network.protocol.common;

public interface ClientCommonPacketListener {
}

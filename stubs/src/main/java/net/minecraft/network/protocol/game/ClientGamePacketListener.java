// Stand-in for Minecraft's ClientGamePacketListener: only the members the library calls.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}

// Stand-in for Minecraft's ClientPacketListener: only the members the library calls.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
}

// Stand-in for Minecraft's RegistryFriendlyByteBuf: only the members the library calls.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}

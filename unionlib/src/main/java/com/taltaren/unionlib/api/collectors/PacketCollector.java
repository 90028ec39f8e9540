/*
 * Contract for registering union packets in both directions. Each takes an identifier key, the
 * packet class and a decoder that builds the packet from a RegistryFriendlyByteBuf, with bounds
 * keeping the two directions apart.
 */
package com.taltaren.unionlib.api.collectors;

import com.taltaren.unionlib.network.protocol.game.ClientboundUnionPacket;
import com.taltaren.unionlib.network.protocol.game.ServerboundUnionPacket;

import java.util.function.Function;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;

public interface PacketCollector {
	<T extends ServerboundUnionPacket> void registerServerboundPacket(Identifier key, Class<T> packetClass, Function<RegistryFriendlyByteBuf, T> decoder);
	<T extends ClientboundUnionPacket> void registerClientboundPacket(Identifier key, Class<T> packetClass, Function<RegistryFriendlyByteBuf, T> decoder);
}

package com.taltaren.unionlib.network.protocol.game;

import com.taltaren.unionlib.network.UnionPayload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/**
 * A packet from the client to the server, registered through a mod's PacketCollector with the
 * decoder that reads back what {@link #write} writes.
 */
public abstract class ServerboundUnionPacket {
	public abstract void write(RegistryFriendlyByteBuf buf);

	/**
	 * Runs on the server, for the player whose client sent it.
	 */
	public abstract void handle(ServerPlayer sender);

	public void send() {
		ClientPacketDistributor.sendToServer(UnionPayload.of(this));
	}
}

package com.taltaren.unionlib.network.protocol.game;

import com.taltaren.unionlib.network.UnionPayload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * A packet from the server to a client, registered through a mod's PacketCollector with the
 * decoder that reads back what {@link #write} writes.
 */
public abstract class ClientboundUnionPacket {
	public abstract void write(RegistryFriendlyByteBuf buf);

	/**
	 * Runs on the client.
	 */
	public abstract void handle();

	public void send(ServerPlayer player) {
		PacketDistributor.sendToPlayer(player, UnionPayload.of(this));
	}
}

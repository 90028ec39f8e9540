package com.taltaren.unionlib.network.syncher;

import com.taltaren.unionlib.network.protocol.game.ClientboundUnionPacket;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerPlayer;

/**
 * Sends an entity's union packets to the players that see it.
 */
public interface ModdedSynchronizer {
	void sendToTrackingPlayers(ClientboundUnionPacket packet);

	void sendToTrackingPlayersAndSelf(ClientboundUnionPacket packet);

	void sendToTrackingPlayersFiltered(ClientboundUnionPacket packet, Predicate<ServerPlayer> targetPredicate);
}

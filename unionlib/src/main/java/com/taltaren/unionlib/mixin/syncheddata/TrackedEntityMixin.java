/*
 * Implements ModdedSynchronizer on ChunkMap.TrackedEntity, which sends a ClientboundUnionPacket to
 * the players tracking the entity. It uses the tracked entity's own seenBy set and entity field.
 * The second method also sends to the entity itself when it is a server player, since tracking
 * sets list other viewers. The filtered variant sends only to viewers that pass the given
 * predicate.
 */
package com.taltaren.unionlib.mixin.syncheddata;

import com.taltaren.unionlib.network.protocol.game.ClientboundUnionPacket;
import com.taltaren.unionlib.network.syncher.ModdedSynchronizer;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerPlayerConnection;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ChunkMap.TrackedEntity.class)
public class TrackedEntityMixin implements ModdedSynchronizer {

    @Shadow @Final private Set<ServerPlayerConnection> seenBy;
    @Shadow @Final private Entity entity;

    @Override
    public void sendToTrackingPlayers(ClientboundUnionPacket packet) {
        // Each connection in seenBy gets the packet once, through the player the connection
        // belongs to.
        for (ServerPlayerConnection serverplayerconnection : seenBy) {
            packet.send(serverplayerconnection.getPlayer());
        }
    }

    @Override
    public void sendToTrackingPlayersAndSelf(ClientboundUnionPacket packet) {
        sendToTrackingPlayers(packet);
        // The entity is reached separately here and not through seenBy, so a player entity also
        // gets its own updates.
        if (entity instanceof ServerPlayer p) {
            packet.send(p);
        }
    }

    @Override
    public void sendToTrackingPlayersFiltered(ClientboundUnionPacket packet, Predicate<ServerPlayer> targetPredicate) {
        for (ServerPlayerConnection serverplayerconnection : seenBy) {
            // The predicate is tested against the player on each connection; a viewer that fails
            // it is skipped.
            if (targetPredicate.test(serverplayerconnection.getPlayer())) {
                packet.send(serverplayerconnection.getPlayer());
            }
        }
    }
}

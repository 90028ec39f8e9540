/*
 * Sends the revised entity data from ServerEntityMixin alongside the vanilla entity-data traffic.
 * When a player starts tracking an entity, the non-default revised values go out with the pairing
 * packets. On each dirty-data pass, the changed revised values go to all tracking players, and to
 * the entity itself when it is a player. Entities are reached only through IRevisedDataEntity,
 * which EntityMixin adds to every Entity.
 */
package com.taltaren.unionlib.mixin.syncheddata;

import com.taltaren.unionlib.network.UnionPayload;
import com.taltaren.unionlib.network.protocol.game.ClientboundRevisedEntityDataPacket;
import com.taltaren.unionlib.network.syncher.IRevisedDataEntity;
import com.taltaren.unionlib.network.syncher.ModdedSynchronizer;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerEntity.class)
public abstract class ServerEntityMixin {

    @Shadow @Final private Entity entity;
    @Shadow @Final private ServerEntity.Synchronizer synchronizer;

    /**
     * After vanilla pairing, adds every revised value that differs from its default to the new
     * viewer's pairing packets, so the client gets them after the entity's spawn and starts in step.
     */
    @Inject(method = "sendPairingData", at = @At(value = "TAIL"))
    private void survive$onSendPairingData(ServerPlayer player, Consumer<Packet<? super ClientGamePacketListener>> consumer, CallbackInfo ci) {
        if (this.entity instanceof IRevisedDataEntity revisedEntity) {
        	List<SynchedEntityData.DataValue<?>> allValues = revisedEntity.getRevisedEntityData().getNonDefaultValues();
            // Nothing is sent when every revised value still equals its default.
            if (allValues != null && !allValues.isEmpty()) {
                // Pairing goes through vanilla's packet consumer, so the payload is wrapped as a
                // custom payload packet rather than sent through ClientboundUnionPacket.send.
                consumer.accept(new ClientboundCustomPayloadPacket(UnionPayload.of(new ClientboundRevisedEntityDataPacket(this.entity.getId(), allValues))));
            }
        }
    }

    /**
     * Runs after vanilla has sent its own dirty data on each pass.
     */
    @Inject(method = "sendDirtyEntityData", at = @At(value = "TAIL"))
    private void survive$onSendDirtyEntityData(CallbackInfo ci) {
        if (this.entity instanceof IRevisedDataEntity revisedEntity) {
        	// packDirty supplies only the changed values; an empty or null list sends nothing.
        	List<SynchedEntityData.DataValue<?>> dirtyValues = revisedEntity.getRevisedEntityData().packDirty();
            if (dirtyValues != null && !dirtyValues.isEmpty()) {
                ((ModdedSynchronizer)this.synchronizer).sendToTrackingPlayersAndSelf(new ClientboundRevisedEntityDataPacket(this.entity.getId(), dirtyValues));
            }
        }
    }
}

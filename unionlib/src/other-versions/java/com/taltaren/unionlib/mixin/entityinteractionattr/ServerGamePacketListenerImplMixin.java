/*
 * This wraps the canReach distance check that handleInteract makes on ServerPlayer.
 * VersionHelper.canInteractWithEntity takes its place when all of these hold: the load state runs
 * on the server, the Reach_Backport module is active, f_9743_ is set, and f_9743_'s attribute map
 * has the backported entity interaction range attribute. In every other case the original canReach
 * call runs with its own arguments.
 */
package com.taltaren.unionlib.mixin.entityinteractionattr;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.util.VersionHelper;
import com.taltaren.unionlib.world.entity.ai.UAttributes;

import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ServerGamePacketListenerImpl.class)
public class ServerGamePacketListenerImplMixin {
	@WrapOperation(
			method = "handleInteract",
	        at = @At(
	                value = "INVOKE",
	                target = "Lnet/minecraft/server/level/ServerPlayer;canReach(Lnet/minecraft/world/entity/Entity;D)Z"
	        )
	)
	public boolean easyBG(ServerPlayer serverPlayer, Entity entity, double distance, Operation<Boolean> original, ServerboundInteractPacket pPacket) {
		ServerGamePacketListenerImpl me = ServerGamePacketListenerImpl.class.cast(this);
		if (ModHandler.getLoadState().runsOnServer()) {
			// The null test on f_9743_ comes before m_21204_ is called on it, so a missing player
			// falls through to the original call.
			if (UnionLib.Modulo.Reach_Backport.isActive() && me.f_9743_ != null && me.f_9743_.m_21204_().m_247503_(UAttributes.MCBackport.ENTITY_INTERACTION_RANGE.holder())) {
				// This check uses f_9743_ rather than the wrapped serverPlayer argument, together
				// with the entity's box from m_20191_ and the value 1. The distance the vanilla
				// code passed is ignored.
				return VersionHelper.canInteractWithEntity(me.f_9743_, entity.m_20191_(), 1);
			}
		}
		return original.<Boolean>call(serverPlayer, entity, distance);
	}
}

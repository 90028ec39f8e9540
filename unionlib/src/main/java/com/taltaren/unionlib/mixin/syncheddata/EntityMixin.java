/*
 * Gives every Entity a second synced-data container next to the vanilla one, built during
 * construction. The constructor's call to defineSynchedData is redirected so vanilla data is still
 * defined first. A RevisedSynchedEntityData builder is then filled by each sync entry of every
 * EntityModifierImpl. The getter returns null until the constructor has reached that call.
 */
package com.taltaren.unionlib.mixin.syncheddata;

import com.taltaren.unionlib.network.syncher.IRevisedDataEntity;
import com.taltaren.unionlib.network.syncher.RevisedSynchedEntityData;
import com.taltaren.unionlib.world.entity.EntityModifierImpl;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Entity.class)
public abstract class EntityMixin implements IRevisedDataEntity{
    protected RevisedSynchedEntityData revisedEntityData;

    @Override
    public RevisedSynchedEntityData getRevisedEntityData() {
        return revisedEntityData;
    }

    @Shadow
    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    @Redirect(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;defineSynchedData(Lnet/minecraft/network/syncher/SynchedEntityData$Builder;)V"))
    public void init_inject(Entity e, SynchedEntityData.Builder synchedentitydata$builder) {
        // A Redirect replaces the original call, so it has to be made again here or vanilla synced
        // data would never be defined.
        defineSynchedData(synchedentitydata$builder);
        RevisedSynchedEntityData.Builder entityDataBuilder = new RevisedSynchedEntityData.Builder((Entity)(Object) this);
        // Entries are applied in the iteration order of EntityModifierImpl.all, each modifier's
        // sync list in turn, against this entity.
        EntityModifierImpl.all.forEach(emi -> emi.sync.forEach(sync -> sync.applyTo((Entity)(Object) this, entityDataBuilder)));
        this.revisedEntityData = entityDataBuilder.build();
    }
}

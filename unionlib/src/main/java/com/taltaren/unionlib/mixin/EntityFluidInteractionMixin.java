/*
 * Extends the game's per-entity fluid tracking so that fluids registered in FluidProperties get
 * their own trackers. The constructor hook creates one Tracker per properties object. The update
 * hook clears those trackers first and may turn ignoreCurrent on. getTrackerFor sends a fluid to
 * the tracker of its properties. Tag-based queries for current, height and eye submersion are
 * redirected when the tag path names a registered fluid; all other tags fall through to the
 * target's own code.
 */
package com.taltaren.unionlib.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.taltaren.unionlib.util.RegistryHelper;
import com.taltaren.unionlib.util.VersionHelper;
import com.taltaren.unionlib.world.level.material.FluidProperties;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityFluidInteraction;
import net.minecraft.world.entity.EntityFluidInteraction.Tracker;
import net.minecraft.world.level.material.Fluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityFluidInteraction.class)
public class EntityFluidInteractionMixin {
	@Shadow public double getFluidHeight(final TagKey<Fluid> fluid) { return 0d; }
	
	/**
	 * Keyed by reference identity, so two properties objects that are equal but distinct get
	 * separate trackers; entries keep insertion order and lookups scan linearly.
	 */
	private final Map<FluidProperties, Tracker> trackerByFluidProperties = new Reference2ObjectArrayMap<>();
	
	@Inject(method = "<init>", at = @At("TAIL"))
	public void init_inject(final Set<TagKey<Fluid>> fluids, CallbackInfo ci) {
		// Runs after the target constructor; properties shared by several fluids map to a single
		// tracker, since the map holds each key once.
		for (FluidProperties properties : FluidProperties.fluidProps.values()) {
			this.trackerByFluidProperties.put(properties, new Tracker());
		}
	}
	
	@Inject(method = "update", at = @At("HEAD"))
	public void update_inject(final Entity entity, final boolean ignoreCurrent, CallbackInfo ci) {
		// Clears the added trackers before the target update body runs, so values from the
		// previous update do not carry over.
		this.trackerByFluidProperties.values().forEach(Tracker::reset);
	}
	
	@ModifyVariable(
		method = "update",
		at = @At(value = "LOAD", ordinal = 0),
		ordinal = 0,
		argsOnly = true
	)
	private boolean modifyIgnoreCurrent(boolean original, 
			@Local(argsOnly = true) Entity entity, 
			@Local(argsOnly = true, ordinal = 0) boolean ignoreCurrent
	) {
		// Only the first read of ignoreCurrent is changed. A true original stays true; a false
		// one becomes true when the fluid at the entity's block has properties that cannot push
		// the entity.
		return original || !FluidProperties.or(
			entity.level().getFluidState(entity.blockPosition()).getType(),
			prop -> prop.canPushEntity(entity),
			true
		);
	}
	
	@Inject(method = "getTrackerFor", at = @At("HEAD"), cancellable = true)
	private void getTrackerFor_inject(final Fluid fluid, CallbackInfoReturnable<Tracker> cir) {
		// The loop does not stop at a match, so if several entries match, the last one visited
		// wins; with no match, or a fluid absent from fluidProps, the return value stays unset and
		// the target's own lookup runs.
		for (java.util.Map.Entry<FluidProperties, Tracker> entry : trackerByFluidProperties.entrySet()) {
			FluidProperties properties = entry.getKey();
			if (FluidProperties.fluidProps.containsKey(fluid) && FluidProperties.fluidProps.get(fluid).equals(properties)) {
				cir.setReturnValue(entry.getValue());
			}
		}
	}
	
	// Tags whose path contains "unionlib" map back to a registered fluid id
	@Inject(method = "applyCurrentTo", at = @At("HEAD"), cancellable = true)
	public void applyCurrentTo_inject(final TagKey<Fluid> fluid, final Entity entity, final double scale, CallbackInfo ci) {
		if (fluid.location().getPath().contains("unionlib")) {
			// The first "unionlib" in the path becomes ":", so a path like
			// "examplemodunionlibacid" gives "examplemod:acid", which is passed to toLoc and must
			// be a registered fluid id.
			if (RegistryHelper.fluids().containsKey(VersionHelper.toLoc(fluid.location().getPath().replaceFirst("unionlib", ":")))) {
				// Properties missing from the map, such as ones added after construction, get a
				// fresh tracker here, and it stays in the map for later calls.
				final Tracker tracker = this.trackerByFluidProperties.computeIfAbsent(FluidProperties.fluidProps.get(RegistryHelper.fluids().getValue(VersionHelper.toLoc(fluid.location().getPath().replaceFirst("unionlib", ":")))), properties -> new EntityFluidInteraction.Tracker());
				if (tracker != null) {
					tracker.applyCurrentTo(entity, scale);
					// Cancelling skips the target's own current handling for this tag.
					ci.cancel();
				}
			}
		}
	}
	
	@Inject(method = "getFluidHeight", at = @At("HEAD"), cancellable = true)
	public void getFluidHeight_inject(final TagKey<Fluid> fluid, CallbackInfoReturnable<Double> cir) {
		if (fluid.location().getPath().contains("unionlib")) {
			if (RegistryHelper.fluids().containsKey(VersionHelper.toLoc(fluid.location().getPath().replaceFirst("unionlib", ":")))) {
				final Tracker tracker = this.trackerByFluidProperties.computeIfAbsent(FluidProperties.fluidProps.get(RegistryHelper.fluids().getValue(VersionHelper.toLoc(fluid.location().getPath().replaceFirst("unionlib", ":")))), properties -> new EntityFluidInteraction.Tracker());
				if (tracker != null) {
					// Setting the return value ends the call early with the tracked height; tags
					// that fail either check reach the target method unchanged.
					cir.setReturnValue(tracker.height);
				}
			}
		}
	}
	
	@Inject(method = "isEyeInFluid", at = @At("HEAD"), cancellable = true)
	public void isEyeInFluid_inject(final TagKey<Fluid> fluid, CallbackInfoReturnable<Boolean> cir) {
		if (fluid.location().getPath().contains("unionlib")) {
			if (RegistryHelper.fluids().containsKey(VersionHelper.toLoc(fluid.location().getPath().replaceFirst("unionlib", ":")))) {
				final Tracker tracker = this.trackerByFluidProperties.computeIfAbsent(FluidProperties.fluidProps.get(RegistryHelper.fluids().getValue(VersionHelper.toLoc(fluid.location().getPath().replaceFirst("unionlib", ":")))), properties -> new EntityFluidInteraction.Tracker());
				if (tracker != null) {
					// Uses the same tag-to-fluid mapping as above and answers from the tracker's
					// eyesInside flag.
					cir.setReturnValue(tracker.eyesInside);
				}
			}
		}
	}
}

/*
 * Extends entities with fluid checks: the implementing Entity supplies the fluid at eye level and
 * a height for each FluidProperties. Each check counts an entity as in a fluid only when that
 * fluid's height is recorded and above zero.
 */
package com.taltaren.unionlib.hook;

import com.taltaren.unionlib.world.level.material.FluidProperties;

import it.unimi.dsi.fastutil.objects.Object2DoubleMap;

import java.util.function.Function;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FluidState;

public interface EntityHook {
	private Entity self() {
		return (Entity)this;
	}
	FluidState fluidInEyes();
	
	Object2DoubleMap<FluidProperties> fluidHeights();
	
	default boolean isInFluid(FluidState state) {
		// A missing key or a height of 0.0 both count as not in the fluid; FluidProperties.or gets
		// false as its fallback.
		return FluidProperties.or(state.m_76152_(), prop -> fluidHeights().containsKey(prop) && fluidHeights().getDouble(prop) > 0.0, 
				false);
	}
	
	default boolean isInFluidOr(FluidState state, boolean def) {
		// Same test, but the caller's def is passed to FluidProperties.or in place of false.
		return FluidProperties.or(state.m_76152_(), prop -> fluidHeights().containsKey(prop) && fluidHeights().getDouble(prop) > 0.0, 
				def);
	}
	
	default boolean isInFluid(FluidState state, Function<FluidProperties, Boolean> func) {
		// The extra function is applied only after the height test passes, thanks to short-circuit
		// &&.
		return FluidProperties.or(state.m_76152_(), prop -> fluidHeights().containsKey(prop) && fluidHeights().getDouble(prop) > 0.0 &&
				func.apply(prop),
				false);
	}
	
	default boolean isInFluid(FluidProperties properties) {
		return fluidHeights().containsKey(properties) && fluidHeights().getDouble(properties) > 0.0;
	}
}

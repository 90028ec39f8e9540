/*
 * Contract applying one FluidProperties object to the fluids supplied as varargs.
 */
package com.taltaren.unionlib.api.collectors;

import com.taltaren.unionlib.world.level.material.FluidProperties;

import java.util.function.Supplier;

import net.minecraft.world.level.material.Fluid;

public interface FluidPropertyCollector {

	void forFluid(FluidProperties fluidProperty, Supplier<Fluid>... fluids);

}

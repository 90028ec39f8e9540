package com.taltaren.unionlib.world.level.material;

import com.taltaren.unionlib.api.collectors.FluidPropertyCollector;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.Fluid;

/**
 * How a mod's fluid treats the entities in it.
 */
public record FluidProperties(Predicate<Entity> pushesEntity) {
	/**
	 * The properties of each fluid that a mod gave some.
	 */
	public static final Map<Fluid, FluidProperties> fluidProps = new HashMap<>();

	/**
	 * Hands each mod's fluid properties to the library.
	 */
	public static final FluidPropertyCollector COLLECTOR = (fluidProperty, fluids) -> {
		for (var fluid : fluids) fluidProps.put(fluid.get(), fluidProperty);
	};

	public boolean canPushEntity(Entity entity) {
		return this.pushesEntity.test(entity);
	}

	/**
	 * The test's answer for the fluid's properties, or the fallback when the fluid has none.
	 */
	public static boolean or(Fluid fluid, Predicate<FluidProperties> test, boolean fallback) {
		FluidProperties properties = fluidProps.get(fluid);
		return properties == null ? fallback : test.test(properties);
	}
}

package com.taltaren.unionlib.world.level.material;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaren.unionlib.api.collectors.FluidPropertyCollector;
import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.mod.ServerSegment;

import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

class FluidPropertiesTest {

	@Test
	void aModsFluidPropertiesDecideOrElseTheFallbackDoes() {
		FMLEnvironment.dist = Dist.CLIENT;
		Fluid acid = new Fluid() {};
		Fluid honey = new Fluid() {};
		Fluid water = new Fluid() {};
		FluidProperties still = new FluidProperties(entity -> false);
		ModHandler.registerMod(new MinecraftMod("acid", MinecraftMod.LoadType.BOTH, ClientSegment::new, ServerSegment::new) {
			@Override
			public void registerFluidProperties(FluidPropertyCollector collector) {
				collector.forFluid(still, () -> acid, () -> honey);
			}
		});
		assertSame(still, FluidProperties.fluidProps.get(acid));
		assertSame(still, FluidProperties.fluidProps.get(honey));
		assertFalse(FluidProperties.or(acid, properties -> properties.canPushEntity(null), true));
		assertTrue(FluidProperties.or(water, properties -> properties.canPushEntity(null), true));
		assertFalse(FluidProperties.or(water, properties -> true, false));
	}
}

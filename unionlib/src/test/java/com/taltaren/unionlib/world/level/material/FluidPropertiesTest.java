/*
 * Checks that the fluid properties a mod registers are looked up per fluid, and that the entity
 * fluid hook forces the current to be ignored when the fluid cannot push the entity, while other
 * fluids keep the game's own choice.
 */
package com.taltaren.unionlib.world.level.material;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.taltaren.unionlib.api.collectors.FluidPropertyCollector;
import com.taltaren.unionlib.mixin.EntityFluidInteractionMixin;
import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.mod.ServerSegment;

import java.lang.reflect.Method;

import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

class FluidPropertiesTest {

	/**
	 * Whether the game's fluid update ignores the current for an entity standing in the fluid.
	 */
	static boolean ignoresCurrent(Fluid fluid, boolean original) throws Exception {
		ServerLevel level = new ServerLevel();
		BlockPos pos = new BlockPos();
		level.setFluid(pos, fluid);
		Entity entity = new RemotePlayer();
		entity.setLevel(level, pos);
		// The private mixin hook is called through reflection, with the game's original value
		// passed both as the value to modify and as the flag argument.
		Method hook = EntityFluidInteractionMixin.class.getDeclaredMethod("modifyIgnoreCurrent", boolean.class, Entity.class, boolean.class);
		hook.setAccessible(true);
		return (boolean) hook.invoke(new EntityFluidInteractionMixin(), original, entity, original);
	}

	@Test
	void aFluidThatCannotPushTheEntityIgnoresTheCurrentAndOthersKeepTheGamesChoice() throws Exception {
		FMLEnvironment.dist = Dist.CLIENT;
		Fluid acid = new Fluid() {};
		Fluid honey = new Fluid() {};
		Fluid water = new Fluid() {};
		// The predicate refuses every entity, so these properties never let the fluid push.
		FluidProperties still = new FluidProperties(entity -> false);
		ModHandler.registerMod(new MinecraftMod("acid", MinecraftMod.LoadType.BOTH, ClientSegment::new, ServerSegment::new) {
			@Override
			public void registerFluidProperties(FluidPropertyCollector collector) {
				// This one call maps both fluids to the same properties instance.
				collector.forFluid(still, () -> acid, () -> honey);
			}
		});
		assertSame(still, FluidProperties.fluidProps.get(acid));
		assertSame(still, FluidProperties.fluidProps.get(honey));
		// For acid the game's false becomes true, because its properties cannot push the player.
		assertEquals(true, ignoresCurrent(acid, false));
		// Water has no registered properties, so the hook returns the original value in both
		// cases.
		assertEquals(false, ignoresCurrent(water, false));
		assertEquals(true, ignoresCurrent(water, true));
	}
}

// Stand-in for Minecraft's Level: only the members the library calls.
package net.minecraft.world.level;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class Level implements LevelAccessor {
	private final Map<BlockPos, Fluid> fluids = new IdentityHashMap<>();

	public FluidState getFluidState(BlockPos pos) {
		return new FluidState(fluids.get(pos));
	}

	/** Where the game puts a fluid. */
	public void setFluid(BlockPos pos, Fluid fluid) {
		fluids.put(pos, fluid);
	}
}

// Stand-in for Minecraft's EntityFluidInteraction: only the members the library calls.
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;

public class EntityFluidInteraction {
	public EntityFluidInteraction(Set<TagKey<Fluid>> fluids) {
	}

	public static class Tracker {
		public double height;
		public boolean eyesInside;

		public void reset() {
			height = 0;
			eyesInside = false;
		}

		public void applyCurrentTo(Entity entity, double scale) {
		}
	}
}

// Stand-in for Minecraft's BuiltInRegistries: only the members the library calls.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
	public static final MappedRegistry<Registry<?>> REGISTRY = new MappedRegistry<>(Registries.ROOT_REGISTRY_NAME);
	public static final Registry<Attribute> ATTRIBUTE = registerSimple(Registries.ATTRIBUTE);
	public static final Registry<Fluid> FLUID = registerSimple(Registries.FLUID);
	public static final Registry<MenuType<?>> MENU = registerSimple(Registries.MENU);

	/**
	 * Unlike Minecraft, no bootstrap fills the new registry, so it starts empty.
	 */
	private static <T> Registry<T> registerSimple(ResourceKey<Registry<T>> key) {
		return Registry.register(REGISTRY, key.identifier(), new MappedRegistry<>(key));
	}
}

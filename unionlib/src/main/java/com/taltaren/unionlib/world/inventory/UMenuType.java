/*
 * Declares the union menu type for registration under unionlib; its factory builds UnionMenu from
 * an id and an inventory.
 */
package com.taltaren.unionlib.world.inventory;

import com.taltaren.unionlib.core.registries.RegistryHolder;
import com.taltaren.unionlib.core.registries.RegistryObject;

import net.minecraft.world.inventory.MenuType;

@RegistryHolder(namespace = "unionlib", registry = MenuType.class)
public class UMenuType {
	@RegistryObject("union")
	public static final MenuType<UnionMenu> UNION = new MenuType<>(UnionMenu::new);
}

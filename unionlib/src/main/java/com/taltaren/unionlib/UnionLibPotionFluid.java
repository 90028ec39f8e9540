/*
 * Empty class registered as its own NeoForge mod with id unionlib_potionfluid.
 */
package com.taltaren.unionlib;

import net.neoforged.fml.common.Mod;

@Mod("unionlib_potionfluid")
public class UnionLibPotionFluid {
}

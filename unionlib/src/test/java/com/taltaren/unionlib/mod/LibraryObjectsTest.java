/*
 * Checks that the library's own registry objects, such as its attributes, are added only when a
 * mod of load type BOTH registers, and that an attempt made while the attribute registry is frozen
 * is skipped and then retried by the next BOTH mod.
 */
package com.taltaren.unionlib.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.entity.ai.UAttributes;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

class LibraryObjectsTest {

	@Test
	void libraryObjectsWaitForABothModAndRetryWhileTheRegistryIsFrozen() {
		FMLEnvironment.dist = Dist.CLIENT;
		var attributes = (MappedRegistry<?>) BuiltInRegistries.ATTRIBUTE;
		// Freezing first makes the first BOTH mod's attempt fail, so the assert below finds no dig
		// speed entry.
		attributes.freeze();
		new UnionLib();
		ModHandler.registerMod(LoadStateTest.mod("first", MinecraftMod.LoadType.BOTH));
		assertFalse(attributes.containsKey(Identifier.parse("unionlib:generic.dig_speed")));

		attributes.unfreeze();
		// With the registry open, a second BOTH mod triggers the retry, and the exact instances
		// held by UAttributes must now be registered under their ids.
		ModHandler.registerMod(LoadStateTest.mod("second", MinecraftMod.LoadType.BOTH));
		assertSame(UAttributes.DIG_SPEED, attributes.getValue(Identifier.parse("unionlib:generic.dig_speed")));
		assertEquals(Identifier.parse("unionlib:generic.critical_damage"), BuiltInRegistries.ATTRIBUTE.getKey(UAttributes.CRITICAL_DAMAGE));
	}
}

/*
 * Checks that the attributes a mod adds to an entity type through its entity modifier reach the
 * host's attribute modification event, both with a given value and without one.
 */
package com.taltaren.unionlib.world.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.taltaren.unionlib.api.collectors.EntityModifier;
import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.mod.ServerSegment;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

import org.junit.jupiter.api.Test;

class EntityModifierImplTest {

	@Test
	@SuppressWarnings("unchecked")
	void theAttributesModsAddReachTheHostsModificationEvent() {
		FMLEnvironment.dist = Dist.CLIENT;
		EntityType<Player> players = new EntityType<>();
		Holder<Attribute> reach = new Holder<>() {};
		Holder<Attribute> luck = new Holder<>() {};
		ModHandler.registerMod(new MinecraftMod("attributes", MinecraftMod.LoadType.BOTH, ClientSegment::new, ServerSegment::new) {
			@Override
			public void registerEntityModifier(EntityModifier modifier) {
				modifier.addAttributeToEntity(players, () -> reach);
				modifier.addAttributeToEntityWithValues(players, () -> luck, 2.5);
			}
		});
		EntityAttributeModificationEvent event = new EntityAttributeModificationEvent();
		// The handler is called directly with the event, as the host would call it.
		EntityModifierImpl.onAttributeModification(event);
		// NaN marks an attribute added without a value; Map.equals still matches it because boxed
		// Double treats NaN as equal to itself.
		assertEquals(Map.of(reach, Double.NaN, luck, 2.5), event.getAdded(players));
	}
}

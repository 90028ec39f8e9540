/*
 * Tests the union inventory menu and its saving: accessory slots take only matching items,
 * shift-click moves a ring between the hotbar and a finger slot, and the inventory survives a save
 * and load through the player mixin. A ring is any item bound to the unionlib:rings tag, which is
 * set once in the static block.
 */
package com.taltaren.unionlib.world.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaren.unionlib.entity.AccessorySlot;
import com.taltaren.unionlib.mixin.PlayerMixin;
import com.taltaren.unionlib.world.entity.player.UnionInventory;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

import org.junit.jupiter.api.Test;

class UnionInventoryTest {
	static final Item RING = new Item();

	static {
		// Without this tag the ring would fail the finger slot check, like any plain item.
		RING.bindTags(List.of(TagKey.create(Registries.ITEM, Identifier.parse("unionlib:rings"))));
	}

	@Test
	void aRingGoesOnlyToAFingerSlotAndShiftClickMovesItThereAndBack() {
		LocalPlayer player = new LocalPlayer();
		UnionInventory union = new UnionInventory();
		UnionMenu menu = new UnionMenu(1, player.getInventory(), union);
		ItemStack ring = new ItemStack(RING);
		// Menu slot indices match AccessorySlot indices, so the union slots come first in the
		// menu.
		assertFalse(menu.slots.get(AccessorySlot.NECK_1.getIndex()).mayPlace(ring));
		assertFalse(menu.slots.get(AccessorySlot.BACK_3.getIndex()).mayPlace(ring));
		assertTrue(menu.slots.get(AccessorySlot.FINGER_2.getIndex()).mayPlace(ring));
		assertFalse(menu.slots.get(AccessorySlot.FINGER_1.getIndex()).mayPlace(new ItemStack(new Item())));

		// The nine hotbar slots are the last nine in the menu, so this index is hotbar slot 0.
		int hotbarFirst = menu.slots.size() - 9;
		player.getInventory().setItem(0, ring);
		// The ring lands in FINGER_1, the first finger slot that accepts it.
		menu.quickMoveStack(player, hotbarFirst);
		assertSame(RING, union.getItem(AccessorySlot.FINGER_1.getIndex()).getItem());
		assertTrue(player.getInventory().getItem(0).isEmpty());

		menu.quickMoveStack(player, AccessorySlot.FINGER_1.getIndex());
		assertTrue(union.getItem(AccessorySlot.FINGER_1.getIndex()).isEmpty());
		// Moving the ring back puts it in inventory slot 8, the last hotbar slot, not in slot 0
		// where it came from.
		assertSame(RING, player.getInventory().getItem(8).getItem());
	}

	/**
	 * Subclassing the mixin gives the test a player that has the mixin's union inventory and its
	 * save and load methods.
	 */
	static class SavedPlayer extends PlayerMixin {
	}

	@Test
	void theUnionInventorySurvivesASaveAndLoad() {
		SavedPlayer saved = new SavedPlayer();
		ItemStack named = new ItemStack(RING, 2);
		named.set(new DataComponentType<String>(), "Lucky");
		saved.getUnionInventory().setItem(AccessorySlot.FINGER_2.getIndex(), named);
		saved.getUnionInventory().setItem(AccessorySlot.BACK_1.getIndex(), new ItemStack(new Item()));
		TagValueOutput output = TagValueOutput.createWithoutContext();
		saved.saveUnionInventory(output, null);
		// Each slot is stored under its own name inside a UnionInventory compound.
		assertNotNull(((CompoundTag) output.buildResult().get("UnionInventory")).get("back_1"));

		SavedPlayer loaded = new SavedPlayer();
		loaded.loadUnionInventory(TagValueInput.create(output.buildResult()), null);
		ItemStack stack = loaded.getUnionInventory().getItem(AccessorySlot.FINGER_2.getIndex());
		assertSame(RING, stack.getItem());
		assertEquals(2, stack.getCount());
		// The count of 2 and the single name component both come back with the ring.
		assertEquals(1, stack.getComponents().size());
		assertTrue(loaded.getUnionInventory().getItem(AccessorySlot.FINGER_1.getIndex()).isEmpty());
	}
}

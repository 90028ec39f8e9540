/*
 * Tests two inserts that UnionLibClientSegment registers once into InsertSystem.instance: the item
 * tooltip insert that adds tag lines, and the living-render-finish insert that submits a cosmetic
 * hat. The tooltip test tags an item and checks where the tag line lands and when it appears. The
 * render test starts a local cosmetics service and saves selections for a player. It then reads
 * the segment's private per-renderer hat map by reflection and records each submit.
 */
package com.taltaren.unionlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.blaze3d.vertex.PoseStack;
import com.taltaren.unionlib.client.model.HatModel;
import com.taltaren.unionlib.insert.ClientInserts;
import com.taltaren.unionlib.insert.InsertSystem;
import com.taltaren.unionlib.supporter.Cosmetics;
import com.taltaren.unionlib.supporter.CosmeticsPollTest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UnionLibClientSegmentTest {
	/**
	 * Both tests share this one segment, so its registered inserts and its hat map carry across
	 * them.
	 */
	static final UnionLibClientSegment segment = new UnionLibClientSegment();

	@BeforeAll
	static void registerInserts() {
		segment.registerInserts(InsertSystem.instance);
	}

	/**
	 * Starts from a name line and an id line, and lets the insert edit the list in place. The
	 * supplier answers whether advanced tooltips are on.
	 */
	static List<Component> tooltip(ItemStack stack, boolean advanced) {
		List<Component> lines = new ArrayList<>(List.of(Component.literal("Ring"), Component.literal("id")));
		ClientInserts.ITEM_TOOLTIP.insert(stack, null, lines, () -> advanced);
		return lines;
	}

	@Test
	void tagLinesOnlyInAdvancedTooltipsWithTheOptionOn() {
		Item ring = new Item();
		ring.bindTags(List.of(TagKey.create(Registries.ITEM, Identifier.parse("unionlib:rings"))));
		ItemStack plain = new ItemStack(ring);
		ItemStack withComponents = new ItemStack(ring);
		withComponents.set(new DataComponentType<String>(), "lore");
		// The option is a global config field, so it is switched off again before the test ends.
		UnionLib.CONFIG.tags = true;

		assertEquals(List.of("Ring", "id"), tooltip(withComponents, false).stream().map(Component::getString).toList());
		List<Component> lines = tooltip(withComponents, true);
		// When the stack has a data component set, the tag line sits at index 1 in the configured
		// tag colour; for the plain stack it is appended after the id line.
		assertEquals(List.of("Ring", "#unionlib:rings", "id"), lines.stream().map(Component::getString).toList());
		assertEquals(UnionLib.CONFIG.tagColor, ((MutableComponent) lines.get(1)).getColor());
		assertEquals(List.of("Ring", "id", "#unionlib:rings"), tooltip(plain, true).stream().map(Component::getString).toList());
		UnionLib.CONFIG.tags = false;
		assertEquals(List.of("Ring", "id"), tooltip(withComponents, true).stream().map(Component::getString).toList());
	}

	/**
	 * A player model with only a head part; the test sets the head's xRot to check that it reaches
	 * the hat.
	 */
	static class Renderer extends LivingEntityRenderer<RemotePlayer, AvatarRenderState, PlayerModel> {
		Renderer() {
			this.model = new PlayerModel(new ModelPart(List.of(), Map.of("head", new ModelPart(List.of(), Map.of()))), false);
		}
	}

	@Test
	void renderFinishSubmitsTheHatWithOneModelPerRendererUntilTheSelectionChanges() throws Exception {
		var service = new CosmeticsPollTest.PaidService();
		// Cosmetics must point at the local service before the segment starts, so that loading and
		// polling read from it.
		System.setProperty(Cosmetics.ADDRESS_SETTING, service.address());
		Minecraft mc = new Minecraft();
		mc.level = new ClientLevel();
		RemotePlayer player = new RemotePlayer();
		mc.level.addEntity(player);
		segment.initClientAfterMinecraft(mc);
		// Both futures are joined, so the saved selection is known before any render.
		Cosmetics.loading().join();
		CosmeticsPollTest.save(service, player.getUUID(), "top_hat", "default");
		Cosmetics.pollCosmetics().join();

		AvatarRenderState state = new AvatarRenderState();
		state.id = player.getId();
		state.lightCoords = 240;
		Renderer renderer = new Renderer();
		Renderer other = new Renderer();
		renderer.getModel().head.xRot = 0.5f;
		List<String> submitted = new ArrayList<>();
		// Each submit is recorded as texture, light and tint in hex.
		SubmitNodeCollector collector = (model, poseStack, renderType, light, tint) -> submitted.add(renderType.texture() + " " + light + " " + Integer.toHexString(tint));
		Field field = UnionLibClientSegment.class.getDeclaredField("cosmetics");
		field.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<LivingEntityRenderer<?, ?, ?>, HatModel<?>> hats = (Map<LivingEntityRenderer<?, ?, ?>, HatModel<?>>) field.get(segment);

		// Two renders use the same renderer and one uses another, so the map keeps the first hat
		// and ends with 2 entries.
		ClientInserts.LIVING_RENDER_FINISH.insert(state, renderer, new PoseStack(), collector, null);
		HatModel<?> first = hats.get(renderer);
		ClientInserts.LIVING_RENDER_FINISH.insert(state, renderer, new PoseStack(), collector, null);
		ClientInserts.LIVING_RENDER_FINISH.insert(state, other, new PoseStack(), collector, null);
		assertSame(first, hats.get(renderer));
		assertEquals(2, hats.size());
		assertEquals(0.5f, first.root().getChild("Head").xRot);
		// Light 240 comes from state.lightCoords. The default style submits the base texture with
		// a white tint.
		assertEquals("unionlib:textures/cosmetics/top_hat.png 240 ffffffff", submitted.get(0));

		// Switching the selection to custom makes the next render build a new hat. Entries 0 to 2
		// came from the earlier renders, so index 3 is this render's submit.
		CosmeticsPollTest.save(service, player.getUUID(), "top_hat", "custom");
		Cosmetics.pollCosmetics().join();
		ClientInserts.LIVING_RENDER_FINISH.insert(state, renderer, new PoseStack(), collector, null);
		assertNotSame(first, hats.get(renderer));
		assertEquals("unionlib:textures/cosmetics/top_hat_band.png 240 ffff0000", submitted.get(3));

		// The top hat does not show over a helmet.
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(new Item()));
		ClientInserts.LIVING_RENDER_FINISH.insert(state, renderer, new PoseStack(), collector, null);
		// Still 4 entries: the render with a helmet on added nothing.
		assertEquals(4, submitted.size());
		service.stop();
	}
}

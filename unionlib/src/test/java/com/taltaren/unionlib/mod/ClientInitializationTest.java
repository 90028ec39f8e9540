/*
 * Checks the order of ModHandler's client initialization. The "unionlib" segment is set up after
 * every other segment, whatever order they were registered in. A segment that reports itself not
 * initialized is set up again on a later call, and no segment is set up again once it reports
 * initialized. Segments record their setup order in a shared static list.
 */
package com.taltaren.unionlib.mod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.platform.InputConstants;
import com.taltaren.unionlib.api.keymaps.KeyMappingCollector;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

class ClientInitializationTest {
	/**
	 * Each segment appends its id here when set up, in the order setup runs.
	 */
	static final List<String> initialized = new ArrayList<>();
	static final KeyMapping KEY = new KeyMapping("key.test", InputConstants.Type.KEYSYM, 71, "key.category.test");

	static class Segment extends ClientSegment {
		final String id;
		/**
		 * How many `hasInitialized` checks answer false before they start answering true.
		 */
		int notReady;

		Segment(String id, int notReady) {
			this.id = id;
			this.notReady = notReady;
		}

		@Override
		public void initClientAfterMinecraft(Minecraft mc) {
			initialized.add(this.id);
		}

		@Override
		public boolean hasInitialized() {
			// Post-decrement: with `notReady` = 1 the first check compares 1 <= 0 and answers
			// false, leaving 0. Every later check answers true.
			return this.notReady-- <= 0;
		}

		@Override
		public void setupKeymappings(KeyMappingCollector collector) {
			collector.addKeyMapping(KEY);
		}
	}

	@Test
	void unionlibIsSetUpLastAndAnUninitialisedSegmentIsRetried() {
		FMLEnvironment.dist = Dist.CLIENT;
		for (String id : new String[] {"unionlib", "slow", "quick"}) {
			// Only "slow" answers not initialized once.
			Segment segment = new Segment(id, id.equals("slow") ? 1 : 0);
			ModHandler.registerMod(new MinecraftMod(id, MinecraftMod.LoadType.CLIENT, () -> segment, ServerSegment::new));
		}
		Minecraft mc = new Minecraft();
		ModHandler.doClientInitialization(mc);
		// "unionlib" was registered first but is set up last.
		assertEquals(List.of("slow", "quick", "unionlib"), initialized);
		ModHandler.doClientInitialization(mc);
		ModHandler.doClientInitialization(mc);
		// The second call sets up only "slow" again. The third finds every segment initialized and
		// sets up nothing.
		assertEquals(List.of("slow", "quick", "unionlib", "slow"), initialized);
		// Each segment hands its key mappings on once, however often it is set up.
		assertArrayEquals(new KeyMapping[] {KEY, KEY, KEY}, mc.options.keyMappings);
	}
}

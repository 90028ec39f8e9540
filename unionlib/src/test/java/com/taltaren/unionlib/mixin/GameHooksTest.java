/*
 * Calls mixin hook methods directly, through reflection where they are private, to check that they
 * forward game events into inserts. The first test covers structure-piece placement. The second
 * covers anvil result creation and the pickup check, using a subclass that exposes private fields.
 * The last test compares the mixin config JSON against the compiled mixin classes, so a mixin
 * missing from either side fails.
 */
package com.taltaren.unionlib.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltaren.unionlib.insert.InsertSystem;
import com.taltaren.unionlib.insert.Inserts;
import com.taltaren.unionlib.mixin.inserts.AnvilMenuInsertMixin;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class GameHooksTest {

	@Test
	void placedStructurePieceReachesItsInsertWithTheServerLevel() throws Exception {
		List<Object> seen = new ArrayList<>();
		// The insert records the piece and the level it receives, in that order.
		InsertSystem.instance.addInsert(Inserts.STRUCTURE_PIECE_ADDED, ins -> { seen.add(ins.structurePiece()); seen.add(ins.level()); });
		// The private hook is found by its full parameter list, so any change to its signature
		// makes this lookup throw.
		Method hook = StructureStartMixin.class.getDeclaredMethod("structurePieceGenerated", WorldGenLevel.class,
				net.minecraft.world.level.StructureManager.class, net.minecraft.world.level.chunk.ChunkGenerator.class,
				net.minecraft.util.RandomSource.class, net.minecraft.world.level.levelgen.structure.BoundingBox.class,
				net.minecraft.world.level.ChunkPos.class, CallbackInfo.class, List.class,
				net.minecraft.world.level.levelgen.structure.BoundingBox.class, net.minecraft.core.BlockPos.class,
				net.minecraft.core.BlockPos.class, java.util.Iterator.class, StructurePiece.class);
		hook.setAccessible(true);
		StructurePiece piece = new StructurePiece() {};
		ServerLevel level = new ServerLevel();
		// The hook runs once with the ServerLevel and once with a WorldGenRegion built from it.
		// Both times the insert must receive that same ServerLevel.
		for (WorldGenLevel genLevel : new WorldGenLevel[] {level, new WorldGenRegion(level)}) {
			// Every argument except the level and the piece is null.
			hook.invoke(new StructureStartMixin(), genLevel, null, null, null, null, null, null, null, null, null, null, null, piece);
		}
		assertEquals(List.of(piece, level, piece, level), seen);
	}

	/**
	 * Builds an anvil menu with mostly null arguments. It puts a standalone DataSlot into the
	 * private `cost` field so the hook can set a cost and the test can read it back.
	 */
	static class Anvil extends AnvilMenuInsertMixin {
		Anvil(Player player) throws Exception {
			super(null, 0, new Inventory(player), null, null);
			Field cost = AnvilMenuInsertMixin.class.getDeclaredField("cost");
			cost.setAccessible(true);
			cost.set(this, DataSlot.standalone());
		}

		/**
		 * Calls the pickup hook with the given callback, passing true as its second argument.
		 */
		void mayPickup(CallbackInfoReturnable<Boolean> cir) {
			this.iMayPickup(null, true, cir);
		}

		ItemStack result() {
			return this.resultSlots.getItem(0);
		}

		/**
		 * Reads the private `cost` slot's current value through reflection.
		 */
		int cost() throws Exception {
			Field cost = AnvilMenuInsertMixin.class.getDeclaredField("cost");
			cost.setAccessible(true);
			return ((DataSlot) cost.get(this)).get();
		}

		/**
		 * Reads the private `repairItemCountCost` field through reflection.
		 */
		int materialCost() throws Exception {
			Field cost = AnvilMenuInsertMixin.class.getDeclaredField("repairItemCountCost");
			cost.setAccessible(true);
			return cost.getInt(this);
		}
	}

	@Test
	void anvilInsertSetsTheResultAndCancelsVanilla() throws Exception {
		ItemStack sword = new ItemStack(new Item());
		ItemStack output = new ItemStack(new Item());
		boolean[] giveOutput = {false};
		// The insert changes nothing while the flag is off. Once it is on, it checks the left
		// stack and sets the output, a cost of 0, a material cost of 2, and permission to take at
		// zero experience.
		InsertSystem.instance.addInsert(Inserts.ANVIL_CONTENT_CHANGE, ins -> {
			if (!giveOutput[0]) return;
			assertSame(sword, ins.left());
			ins.output().set(output);
			ins.cost().set(0L);
			ins.materialCost().set(2);
			ins.canTakeOnZeroExp().set(true);
		});
		Anvil anvil = new Anvil(null);
		// One cancellable callback is reused for both pickup checks.
		CallbackInfoReturnable<Boolean> mayPickup = new CallbackInfoReturnable<>("mayPickup", true);

		CallbackInfo untouched = new CallbackInfo("createResultInternal", true);
		// With nothing changed by the insert, the hook neither cancels vanilla nor fills the
		// result slot, and the later pickup check is left alone.
		anvil.iCreateResult(untouched, sword, 0, 0L, 5, null, null, null);
		assertFalse(untouched.isCancelled());
		assertTrue(anvil.result().isEmpty());
		anvil.mayPickup(mayPickup);
		assertFalse(mayPickup.isCancelled());

		giveOutput[0] = true;
		CallbackInfo changed = new CallbackInfo("createResultInternal", true);
		// Now the insert supplies an output, so vanilla is cancelled and the result slot holds
		// that same stack, with cost 0 and material cost 2.
		anvil.iCreateResult(changed, sword, 0, 0L, 5, null, null, null);
		assertTrue(changed.isCancelled());
		assertSame(output, anvil.result());
		assertEquals(0, anvil.cost());
		assertEquals(2, anvil.materialCost());
		anvil.mayPickup(mayPickup);
		// Pickup returns true after the insert allowed taking at zero experience.
		assertEquals(Boolean.TRUE, mayPickup.getReturnValue());
	}

	@Test
	void mixinConfigNamesExactlyTheBuiltMixins() throws Exception {
		JsonObject config;
		// Reads the mixin config from the test classpath.
		try (var in = new InputStreamReader(getClass().getResourceAsStream("/unionlib.mixins.json"), StandardCharsets.UTF_8)) {
			config = JsonParser.parseReader(in).getAsJsonObject();
		}
		Set<String> listed = new TreeSet<>();
		// Entries from the "mixins" and "client" arrays are each prefixed with the config's
		// "package" value to form full class names.
		for (String side : new String[] {"mixins", "client"}) {
			config.getAsJsonArray(side).forEach(name -> listed.add(config.get("package").getAsString() + "." + name.getAsString()));
		}
		// The compiled classes are located through StructureStartMixin's code source.
		Path classes = Path.of(StructureStartMixin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Set<String> built = new TreeSet<>();
		try (Stream<Path> files = Files.walk(classes.resolve("com/taltaren/unionlib/mixin"))) {
			// Class files whose path contains "$" (nested and anonymous classes) are skipped, and
			// each remaining path is turned into a dotted class name.
			files.map(file -> classes.relativize(file).toString()).filter(name -> name.endsWith(".class") && !name.contains("$"))
					.forEach(name -> built.add(name.replace(".class", "").replace('/', '.')));
		}
		// Both are sorted sets, so order does not matter, but any class listed without being
		// built, or built without being listed, fails.
		assertEquals(built, listed);
	}
}

/*
 * Tests how InsertSystem dispatches inserts. Inserts added to a handler run in the order they were
 * added. A setter hands a value back only when it changed. The wake-up rule refuses an earlier
 * time. Cancelling stops the remaining inserts, except on the render handler. On the interaction
 * handlers, cancelling with PASS neither stops the chain nor reports anything. Each test builds
 * its own handler instances, so inserts registered on the shared `InsertSystem.instance` do not
 * mix between handlers.
 */
package com.taltaren.unionlib.insert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaren.unionlib.insert.handler.EntityJoinLevelHandler;
import com.taltaren.unionlib.insert.handler.FinishSleepHandler;
import com.taltaren.unionlib.insert.handler.InteractWithBlockHandler;
import com.taltaren.unionlib.insert.handler.InteractWithItemHandler;
import com.taltaren.unionlib.insert.handler.LevelWakeUpHandler;
import com.taltaren.unionlib.insert.handler.LivingRenderCancellableHandler;
import com.taltaren.unionlib.insert.handler.LootTableLoadHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.Test;

class InsertSystemTest {

	@Test
	void insertsAddedThroughTheSystemRunInOrder() {
		var handler = new EntityJoinLevelHandler();
		List<String> ran = new ArrayList<>();
		// Both inserts read `loadedFromDisk`, which comes from the last argument of `insert`
		// below.
		InsertSystem.instance.addInsert(handler, ins -> ran.add("first " + ins.loadedFromDisk()));
		InsertSystem.instance.addInsert(handler, ins -> ran.add("second " + ins.loadedFromDisk()));
		// The first two arguments are null; only the `true` flag is read by the inserts.
		handler.insert(null, null, true);
		assertEquals(List.of("first true", "second true"), ran);
	}

	@Test
	void setterHandsBackOnlyAChangedValue() {
		var handler = new FinishSleepHandler();
		List<Long> handedBack = new ArrayList<>();
		// With no inserts the value stays 100, so the setter callback never fires.
		handler.insert(null, 100L, handedBack::add);
		assertEquals(List.of(), handedBack);
		InsertSystem.instance.addInsert(handler, ins -> ins.wakeTime().set(ins.wakeTime().get() + 1));
		InsertSystem.instance.addInsert(handler, ins -> ins.wakeTime().set(ins.wakeTime().get() * 2));
		// The two inserts run in order, so (100 + 1) * 2 = 202 is handed back, and only once.
		handler.insert(null, 100L, handedBack::add);
		assertEquals(List.of(202L), handedBack);
	}

	@Test
	void wakeUpRuleRefusesAnEarlierTime() {
		var handler = new LevelWakeUpHandler();
		List<Long> handedBack = new ArrayList<>();
		// 500 is earlier than the current 1000, so the rule refuses it and nothing is handed back.
		InsertSystem.instance.addInsert(handler, ins -> ins.wakeUpTime().set(500L));
		handler.insert(null, 1000L, handedBack::add);
		assertEquals(List.of(), handedBack);
		// The first insert still tries 500 and is refused. This one then sets 2000, which is later
		// than 1000, so 2000 is handed back.
		InsertSystem.instance.addInsert(handler, ins -> ins.wakeUpTime().set(2000L));
		handler.insert(null, 1000L, handedBack::add);
		assertEquals(List.of(2000L), handedBack);
	}

	@Test
	void cancelSkipsLaterInsertsButNotForRendering() {
		var loot = new LootTableLoadHandler();
		var table = new LootTable();
		List<String> ran = new ArrayList<>();
		List<LootTable> tables = new ArrayList<>();
		InsertSystem.instance.addInsert(loot, ins -> { ran.add("a"); ins.table().set(table); ins.cancel().cancel(); });
		InsertSystem.instance.addInsert(loot, ins -> ran.add("b"));
		// A one-element array lets the lambdas count the cancel callbacks.
		int[] cancels = {0};
		// Insert "a" cancels, so "b" never runs. The table "a" set is still handed back, and the
		// cancel callback fires once.
		loot.insert(null, null, tables::add, () -> cancels[0]++);
		assertEquals(List.of("a"), ran);
		assertEquals(List.of(table), tables);
		assertEquals(1, cancels[0]);

		var render = new LivingRenderCancellableHandler();
		InsertSystem.instance.addInsert(render, ins -> { ran.add("c"); ins.canceller().cancel(); });
		InsertSystem.instance.addInsert(render, ins -> { ran.add("d"); ins.canceller().cancel(); });
		// On the render handler both inserts run despite each cancelling, and the cancel callback
		// fires only once (the count goes 1 → 2).
		render.insert(null, null, null, null, null, () -> cancels[0]++);
		assertEquals(List.of("a", "c", "d"), ran);
		assertEquals(2, cancels[0]);
	}

	@Test
	void interactionResultCancellerTakesBackPassAndKeepsAnotherResult() {
		var block = new InteractWithBlockHandler();
		List<String> ran = new ArrayList<>();
		List<InteractionResult> results = new ArrayList<>();
		int[] cancels = {0};
		InsertSystem.instance.addInsert(block, ins -> { ran.add("pass"); ins.cancel().cancel(InteractionResult.PASS); });
		InsertSystem.instance.addInsert(block, ins -> { ran.add("fail"); ins.cancel().cancel(InteractionResult.FAIL); });
		InsertSystem.instance.addInsert(block, ins -> ran.add("skipped"));
		// The initial result is PASS. "pass" cancels with PASS and the chain goes on. "fail"
		// cancels with FAIL, which stops "skipped", hands FAIL back and fires one cancel.
		block.insert(null, null, null, null, InteractionResult.PASS, results::add, () -> cancels[0]++);
		assertEquals(List.of("pass", "fail"), ran);
		assertEquals(List.of(InteractionResult.FAIL), results);
		assertEquals(1, cancels[0]);

		var item = new InteractWithItemHandler();
		InsertSystem.instance.addInsert(item, ins -> { ran.add("item"); ins.cancel().cancel(InteractionResult.PASS); });
		InsertSystem.instance.addInsert(item, ins -> ran.add("after pass"));
		// Starting from SUCCESS, cancelling with PASS lets "after pass" run, hands back no result
		// and fires no cancel, so both counts stay at 1.
		item.insert(null, null, null, null, InteractionResult.SUCCESS, results::add, () -> cancels[0]++);
		// `ran` is shared with the block handler above, so only containment is checked.
		assertTrue(ran.containsAll(List.of("item", "after pass")));
		assertEquals(1, results.size());
		assertEquals(1, cancels[0]);
	}
}

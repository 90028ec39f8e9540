package com.taltaren.unionlib.util.toml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class TomlTest {

	@Test
	void readsTablesDottedKeysArraysAndInlineTables() {
		TomlParseResult result = Toml.parse("""
				title = "unionlib" # the mod
				smile = "\\U0001F600"
				[client]
				tags = true
				tagColor = 43520
				gui.scale = 1.5
				[server.limits]
				names = ["a", "b"]
				point = { x = 1, y = 2 }
				""");
		assertFalse(result.hasErrors(), () -> result.errors().toString());
		assertEquals("unionlib", result.getString("title"));
		assertEquals(Character.toString(0x1F600), result.getString("smile"));
		assertEquals(Boolean.TRUE, result.getBoolean("client.tags"));
		assertEquals(43520L, result.getLong("client.tagColor"));
		assertEquals(1.5, result.getDouble("client.gui.scale"));
		assertEquals(List.of("a", "b"), result.getArray("server.limits.names").toList());
		assertEquals(2L, result.getTable("server.limits").getTable("point").getLong("y"));
	}

	@Test
	void reportsAnErrorWithItsLineAndColumn() {
		TomlParseResult result = Toml.parse("a = 1\nb = 2 c\n");
		assertTrue(result.hasErrors());
		TomlParseError error = result.errors().get(0);
		assertEquals(2, error.line());
		assertEquals(7, error.column());
		TomlParseResult headers = Toml.parse("[a]\n[b]\n[a]\n[[b]]\nc = 1\n");
		assertEquals(List.of(3, 4), headers.errors().stream().map(TomlParseError::line).toList());
	}

	@Test
	void badLinesAndRepeatedHeadersLeaveTheOtherPairsInTheirOwnTables() {
		TomlParseResult result = Toml.parse("""
				= 1
				start = 07:32:00
				[[fruit]]
				[fruit.info]
				color = "red"
				[[fruit]]
				[fruit.info]
				color = "yellow"
				[a]
				[b]
				[a]
				x = 1
				""");
		assertEquals(List.of(1, 11), result.errors().stream().map(TomlParseError::line).toList());
		assertEquals("07:32:00", result.getString("start"));
		assertEquals("yellow", result.getArray("fruit").getTable(1).getString("info.color"));
		assertTrue(result.getTable("b").isEmpty());
	}
}

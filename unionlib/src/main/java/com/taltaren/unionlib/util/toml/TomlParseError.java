package com.taltaren.unionlib.util.toml;

/**
 * One syntax error, with the line and column it was found at.
 */
public record TomlParseError(String message, int line, int column) {
}

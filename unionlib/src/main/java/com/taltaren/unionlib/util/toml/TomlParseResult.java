package com.taltaren.unionlib.util.toml;

import java.util.List;
import java.util.Map;

/**
 * The result of parsing a TOML document. Extends {@link TomlTable}
 * with parse errors so callers can both read values and inspect problems.
 */
public final class TomlParseResult extends TomlTable {

    private final List<TomlParseError> errors;

    /**
     * The parser's own error list is stored without copying, so errors() returns that same list.
     */
    TomlParseResult(Map<String, Object> map, List<TomlParseError> errors) {
        super(map);
        this.errors = errors;
    }

    /** {@code true} if any syntax errors were recorded during parsing. */
    public boolean hasErrors() { return !errors.isEmpty(); }

    /** The list of errors (in document order); empty if parsing was clean. */
    public List<TomlParseError> errors() { return errors; }
}

package com.taltaren.unionlib.util.toml;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A view of a TOML table. Values, including sub-tables and arrays, are looked up
 * via dot-separated paths (e.g. {@code "database.server"}).
 */
public class TomlTable {

    /**
     * Backing map, shared rather than copied. Tables returned by getTable wrap sub-maps directly,
     * so all views see the same data.
     */
    protected final Map<String, Object> map;

    TomlTable(Map<String, Object> map) { this.map = map; }

    /**
     * Walks a dotted path from this table, returning null when a segment is missing or when the
     * value reached so far is not a map.
     */
    private Object navigate(String dottedKey) {
        // All double quotes are dropped before splitting, so a key that itself contains '.' cannot
        // be reached. The -1 keeps empty segments: "a..b" looks up key "" between a and b.
        String[] parts = dottedKey.replace("\"", "").split("\\.", -1);
        Object cur = map;
        for (String part : parts) {
            // Lists are not descended into, so paths cannot reach inside an array of tables.
            if (!(cur instanceof Map)) return null;
            cur = ((Map<?, ?>) cur).get(part);
            if (cur == null) return null;
        }
        return cur;
    }

    /** {@code true} if a value exists at the given dot-separated path. */
    public boolean contains(String k) { return navigate(k) != null; }

    /** Returns the raw value at the given path, or {@code null} if missing. */
    public Object get(String k) { return navigate(k); }

    /** Returns the string value at the given path, or {@code null} if missing or wrong type. */
    public String getString(String k) { Object v = navigate(k); return v instanceof String s ? s : null; }

    /** Returns the integer value at the given path as a {@link Long}, or {@code null} if missing or wrong type. */
    public Long getLong(String k) { Object v = navigate(k); return v instanceof Long l ? l : null; }

    /** Returns the float value at the given path as a {@link Double}, or {@code null} if missing or wrong type. */
    public Double getDouble(String k) { Object v = navigate(k); return v instanceof Double d ? d : null; }

    /** Returns the boolean value at the given path, or {@code null} if missing or wrong type. */
    public Boolean getBoolean(String k) { Object v = navigate(k); return v instanceof Boolean b ? b : null; }

    /** Returns the array at the given path as a {@link TomlArray}, or {@code null} if missing or wrong type. */
    @SuppressWarnings("unchecked")
    public TomlArray getArray(String k) { Object v = navigate(k); return v instanceof List<?> l ? new TomlArray((List<Object>) l) : null; }

    /** Returns the sub-table at the given path as a {@link TomlTable}, or {@code null} if missing or wrong type. */
    @SuppressWarnings("unchecked")
    public TomlTable getTable(String k) { Object v = navigate(k); return v instanceof Map<?, ?> m ? new TomlTable((Map<String, Object>) m) : null; }

    /** {@code true} if the value at the given path is a string. */
    public boolean isString(String k)  { return navigate(k) instanceof String; }

    /** {@code true} if the value at the given path is an integer. */
    public boolean isLong(String k)    { return navigate(k) instanceof Long; }

    /** {@code true} if the value at the given path is a float. */
    public boolean isDouble(String k)  { return navigate(k) instanceof Double; }

    /** {@code true} if the value at the given path is a boolean. */
    public boolean isBoolean(String k) { return navigate(k) instanceof Boolean; }

    /** {@code true} if the value at the given path is an array. */
    public boolean isArray(String k)   { return navigate(k) instanceof List; }

    /** {@code true} if the value at the given path is a table (including inline tables). */
    public boolean isTable(String k)   { return navigate(k) instanceof Map; }

    /**
     * Returns all leaf key paths reachable via dot-notation, in insertion order.
     * Non-leaf tables are not included.
     */
    public Set<String> dottedKeySet() {
        Set<String> result = new LinkedHashSet<>();
        // For {a={b=1, c={}}, d=[...]} this yields "a.b" and "d". Empty tables contribute nothing.
        collectLeafKeys("", map, result);
        return result;
    }

    @SuppressWarnings("unchecked")
    private void collectLeafKeys(String prefix, Map<String, Object> m, Set<String> out) {
        for (Map.Entry<String, Object> entry : m.entrySet()) {
            String key = prefix.isEmpty() ? entry.getKey() : prefix + "." + entry.getKey();
            Object val = entry.getValue();
            // Only maps are recursed into. Lists, including arrays of tables, count as one leaf.
            if (val instanceof Map) {
                collectLeafKeys(key, (Map<String, Object>) val, out);
            } else {
                out.add(key);
            }
        }
    }

    public Set<Map.Entry<String, Object>> entrySet() { return map.entrySet(); }
    /**
     * Only the top level is read-only. Nested maps and lists are still the live ones, and entrySet
     * returns the backing set itself.
     */
    public Map<String, Object> toMap() { return Collections.unmodifiableMap(map); }
    public boolean isEmpty() { return map.isEmpty(); }
    public int size() { return map.size(); }
}

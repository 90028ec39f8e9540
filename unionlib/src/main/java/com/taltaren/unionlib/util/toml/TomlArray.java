package com.taltaren.unionlib.util.toml;

import java.util.List;
import java.util.Map;

/**
 * Typed view over a parsed TOML array. Hosts heterogeneous value types.
 */
public final class TomlArray {

    /**
     * Shared with the parsed data, not copied. Changes made through toList or nested views are
     * visible here.
     */
    private final List<Object> list;

    /**
     * A non-List argument fails with ClassCastException; null is accepted and fails on first use.
     */
    TomlArray(Object raw) {
        // Attention: unchecked cast.
        this.list = (List<Object>) raw;
    }

    public int size() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    private Object raw(int i) {
        return list.get(i);
    }

    /**
     * These typed getters throw ClassCastException on a type mismatch and
     * IndexOutOfBoundsException on a bad index. Check with the is* methods first.
     */
    public String getString(int i) {
        return (String) raw(i);
    }

    public Long getLong(int i) {
        return (Long) raw(i);
    }

    public Double getDouble(int i) {
        return (Double) raw(i);
    }

    public Boolean getBoolean(int i) {
        return (Boolean) raw(i);
    }

    /**
     * Each call wraps the same nested list in a new view.
     */
    public TomlArray getArray(int i) {
        return new TomlArray((List) raw(i));
    }

    public TomlTable getTable(int i) {
        return new TomlTable((Map) raw(i));
    }

    public boolean isString(int i) {
        return raw(i) instanceof String;
    }

    public boolean isLong(int i) {
        return raw(i) instanceof Long;
    }

    public boolean isDouble(int i) {
        return raw(i) instanceof Double;
    }

    public boolean isBoolean(int i) {
        return raw(i) instanceof Boolean;
    }

    public boolean isArray(int i) {
        return raw(i) instanceof List;
    }

    public boolean isTable(int i) {
        return raw(i) instanceof Map;
    }

    /**
     * Whether the elements appear to be strings (judged by the first element).
     */
    public boolean containsStrings() {
        // An empty array returns false. Later elements are never inspected.
        return !list.isEmpty() && list.get(0) instanceof String;
    }

    /**
     * Whether the elements appear to be tables (judged by the first element).
     */
    public boolean containsTables() {
        return !list.isEmpty() && list.get(0) instanceof Map;
    }

    /**
     * Returns the raw Java list backing this array.
     */
    public List<Object> toList() {
        return list;
    }
}

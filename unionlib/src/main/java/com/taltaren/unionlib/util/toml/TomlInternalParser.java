/*
 * Parses TOML text in one forward pass into nested LinkedHashMaps for tables, ArrayLists for
 * arrays, and String, Long, Double or Boolean leaves, recording errors rather than stopping at the
 * first one. parse() walks the top-level items: header parsers replace the shared `current` table,
 * and parseKeyValue writes pairs into it. Every character is consumed through advance(), which
 * keeps pos, line and col in step so each recorded error carries the position where scanning
 * stopped. A failed construct records its error and throws ParseAbort, which its caller catches so
 * parsing resumes at the next item. Date- and time-shaped values are kept as their source text.
 */
package com.taltaren.unionlib.util.toml;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance handles one source; pos is never reset, so a second parse() call scans nothing and
 * returns the same root and error list again.
 */
final class TomlInternalParser {

    private final String src;
    private int pos = 0;
    /**
     * line and col are 1-based and describe the character at pos; only '\n' starts a new line, so
     * a '\r' counts as one more column.
     */
    private int line = 1;
    private int col = 1;
    /**
     * Handed to TomlParseResult as-is, so the result reports the errors in the order the scan met
     * them.
     */
    private final List<TomlParseError> errors = new ArrayList<>();

    private final Map<String, Object> root = new LinkedHashMap<>();
    /**
     * Target for top-level key/value pairs: root at first, then the table named by the latest
     * header, or a detached map after a rejected header so that the pairs which follow are
     * dropped.
     */
    private Map<String, Object> current;

    /**
     * Header paths joined with '.'. A [table] path may appear once (once per element under a
     * [[array]] header), and a path may not be both a [table] and a [[array]] header.
     */
    private final Set<String> definedTables  = new HashSet<>();
    /**
     * arrayTables only grows, while definedTables loses sub-paths each time a new [[array]]
     * element starts.
     */
    private final Set<String> arrayTables    = new HashSet<>();

    TomlInternalParser(String src) {
        this.src     = src;
        this.current = root;
    }

    TomlParseResult parse() {
        // Each pass consumes at least one character or reaches end of input, so the loop ends.
        while (pos < src.length()) {
            skipWsAndNewlines();
            if (pos >= src.length()) break;
            char c = peek();
            if (c == '#') {
                skipComment();
            } else if (c == '[') {
                if (pos + 1 < src.length() && src.charAt(pos + 1) == '[') {
                    parseArrayTableHeader();
                } else {
                    parseTableHeader();
                }
            } else {
                try {
                    parseKeyValue(current);
                    // requireNewlineOrEOF only records an error on stray text and does not consume
                    // it, so in `a = 1 b = 2` the loop then reads `b = 2` as the next pair.
                    skipLineWs();
                    skipOptionalComment();
                    requireNewlineOrEOF();
                } catch (ParseAbort ignored) {
                    // The error is recorded; the rest of the line is skipped.
                    skipComment();
                }
            }
        }
        // root and errors go to the result without being copied.
        return new TomlParseResult(root, errors);
    }

    // ---- navigation ----

    private char peek() { return pos < src.length() ? src.charAt(pos) : '\0'; }

    /**
     * Past the end it returns '\0' like peek(), so callers can look ahead without their own bounds
     * checks.
     */
    private char peekAt(int offset) {
        int p = pos + offset;
        return p < src.length() ? src.charAt(p) : '\0';
    }

    /**
     * At end of input it still increments pos, which is why every check compares pos against
     * src.length() instead of testing for equality.
     */
    private char advance() {
        char c = pos < src.length() ? src.charAt(pos) : '\0';
        if (c == '\n') { line++; col = 1; } else { col++; }
        pos++;
        return c;
    }

    /**
     * Used inside a line where a newline is significant, for example before the newline check
     * after a pair.
     */
    private void skipLineWs() {
        while (pos < src.length() && (peek() == ' ' || peek() == '\t')) advance();
    }

    /**
     * Also skips comments, so blank lines and comment lines between items, and between array
     * elements, are passed over together.
     */
    private void skipWsAndNewlines() {
        while (pos < src.length()) {
            char c = peek();
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
                advance();
            } else if (c == '#') {
                skipComment();
            } else {
                break;
            }
        }
    }

    /**
     * Doubles as error recovery: after an aborted pair, the rest of the line is discarded here.
     */
    private void skipComment() {
        while (pos < src.length() && peek() != '\n') advance();
        // don't consume '\n' — let skipWsAndNewlines handle it
    }

    private void skipOptionalComment() {
        if (pos < src.length() && peek() == '#') skipComment();
    }

    /**
     * Accepts "\n" or "\r\n"; a lone '\r' is consumed and the character after it is reported.
     */
    private void requireNewlineOrEOF() {
        if (pos >= src.length()) return;
        if (peek() == '\r') advance();
        if (pos < src.length() && peek() == '\n') { advance(); return; }
        if (pos < src.length()) addError("Expected newline, got '" + peek() + "'");
    }

    /**
     * Keeps the keywords whole-word: "trueish" does not match "true" and goes on to parseNumber,
     * which reports it.
     */
    private boolean isBoundaryAt(int checkPos) {
        if (checkPos >= src.length()) return true;
        char c = src.charAt(checkPos);
        return c == ' ' || c == '\t' || c == '\n' || c == '\r' ||
               c == '#' || c == ',' || c == ']' || c == '}' || c == '=';
    }

    /**
     * The position is the current scan point, not the start of the construct that failed.
     */
    private void addError(String msg) {
        errors.add(new TomlParseError(msg, line, col));
    }

    /** Thrown to abort parsing of a single construct. */
    private static final class ParseAbort extends RuntimeException {
        /**
         * The last constructor argument turns off stack-trace capture, so using this exception for
         * control flow costs little.
         */
        ParseAbort(String msg) { super(msg, null, true, false); }
    }

    /**
     * Returned rather than thrown so call sites write `throw abort(...)`; the error is already in
     * the list, so catch blocks record nothing.
     */
    private ParseAbort abort(String msg) {
        addError(msg);
        return new ParseAbort(msg);
    }

    // ---- keys ----

    private String parseBareKey() {
        // Character.isLetterOrDigit accepts any Unicode letter or digit, not only ASCII; an empty
        // result aborts without consuming input.
        StringBuilder sb = new StringBuilder();
        while (pos < src.length()) {
            char c = peek();
            if (Character.isLetterOrDigit(c) || c == '-' || c == '_') sb.append(advance());
            else break;
        }
        if (sb.length() == 0)
            throw abort("Expected a key character (bare, or start with '\"' / '\\'' for quoted)");
        return sb.toString();
    }

    /**
     * Quoted keys reuse the string parsers, so escapes are decoded and an empty quoted key "" is
     * allowed.
     */
    private String parseSimpleKey() {
        char c = peek();
        if (c == '"') return parseBasicString();
        if (c == '\'') return parseLiteralString();
        return parseBareKey();
    }

    /**
     * Whitespace around each dot is allowed: `a . "b.c" . d` yields ["a", "b.c", "d"].
     */
    private List<String> parseDottedKey() {
        List<String> keys = new ArrayList<>();
        keys.add(parseSimpleKey());
        while (true) {
            skipLineWs();
            if (peek() != '.') break;
            advance(); // .
            skipLineWs();
            keys.add(parseSimpleKey());
        }
        return keys;
    }

    // ---- table headers ----

    private void parseTableHeader() {
        // An abort here leaves current unchanged, so the pairs that follow still go into the
        // previous table, and the rest of the line is not skipped.
        try {
            advance(); // [
            skipLineWs();
            List<String> keys = parseDottedKey();
            skipLineWs();
            if (peek() != ']') throw abort("Expected ']' to close table header");
            advance();

            String path = String.join(".", keys);
            // Duplicates are detected on the joined path; the error position is just after the
            // closing ']'.
            if (definedTables.contains(path)) {
                addError("Table [" + path + "] is already defined");
                // The following pairs go into a table that is not attached to root, so they
                // cannot alter the previous table.
                current = new LinkedHashMap<>();
                return;
            }
            if (arrayTables.contains(path)) {
                addError("'" + path + "' is already an array of tables");
                current = new LinkedHashMap<>();
                return;
            }
            // Parents created implicitly by navigatePath are not added, so `[a.b]` followed by
            // `[a]` is accepted and reopens the existing a map.
            definedTables.add(path);
            // Passing through an array of tables enters its last element: after `[[fruit]]`,
            // `[fruit.info]` lands in that latest fruit entry.
            current = navigatePath(root, keys);
            skipLineWs();
            skipOptionalComment();
            requireNewlineOrEOF();
        } catch (ParseAbort ignored) {}
    }

    private void parseArrayTableHeader() {
        try {
            advance(); // [
            advance(); // [
            skipLineWs();
            List<String> keys = parseDottedKey();
            skipLineWs();
            if (peek() != ']') throw abort("Expected ']]' to close array-of-tables header");
            advance(); // ]
            if (peek() != ']') throw abort("Expected ']]' to close array-of-tables header");
            advance(); // ]

            String path = String.join(".", keys);
            if (definedTables.contains(path)) {
                addError("'" + path + "' is already defined as a table");
                current = new LinkedHashMap<>();
                return;
            }
            // After `[[fruit]]`, `[fruit.info]`, `[[fruit]]`, the path "fruit.info" is removed
            // below, so `[fruit.info]` may appear again for the second element.
            arrayTables.add(path);
            // Sub-tables of the previous element may be defined again for the new one.
            definedTables.removeIf(defined -> defined.startsWith(path + "."));

            // Intermediate keys go through getOrCreateSubTable, so `[[a.b]]` after `[[a]]` appends
            // to the b list inside the last a element.
            Map<String, Object> parent = root;
            for (int i = 0; i < keys.size() - 1; i++) {
                parent = getOrCreateSubTable(parent, keys.get(i));
            }

            String lastKey = keys.get(keys.size() - 1);
            Object existing = parent.get(lastKey);
            List<Object> arr;
            if (existing == null) {
                arr = new ArrayList<>();
                parent.put(lastKey, arr);
            } else if (existing instanceof List<?> l) {
                @SuppressWarnings("unchecked")
                List<Object> ll = (List<Object>) l;
                arr = ll;
            } else {
                // The error names only the last key, not the full path; the detached map swallows
                // the element's pairs.
                addError("'" + lastKey + "' is already defined as a non-array value");
                current = new LinkedHashMap<>();
                return;
            }

            // Each header adds a fresh map and makes it current, so the pairs that follow fill
            // only this element.
            Map<String, Object> entry = new LinkedHashMap<>();
            arr.add(entry);
            current = entry;
            skipLineWs();
            skipOptionalComment();
            requireNewlineOrEOF();
        } catch (ParseAbort ignored) {}
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> getOrCreateSubTable(Map<String, Object> parent, String key) {
        Object v = parent.get(key);
        if (v == null) { Map<String, Object> t = new LinkedHashMap<>(); parent.put(key, t); return t; }
        if (v instanceof Map) return (Map<String, Object>) v;
        if (v instanceof List<?> l && !l.isEmpty() && l.get(l.size() - 1) instanceof Map)
            return (Map<String, Object>) l.get(l.size() - 1);
        addError("Cannot navigate through '" + key + "' — it is not a table");
        return new LinkedHashMap<>();
    }

    /**
     * Creates each missing table along the path, in order.
     */
    private Map<String, Object> navigatePath(Map<String, Object> from, List<String> keys) {
        Map<String, Object> table = from;
        for (String key : keys) table = getOrCreateSubTable(table, key);
        return table;
    }

    // ---- key-value pairs ----

    private void parseKeyValue(Map<String, Object> target) {
        // The key, the '=' and the value are all read before any table is created, so an abort for
        // a malformed key or a missing '=' leaves target untouched.
        List<String> keys = parseDottedKey();
        skipLineWs();

        if (peek() != '=') throw abort("Expected '=' after key");
        advance(); // =
        skipLineWs();

        Object value = parseValue();

        Map<String, Object> t = target;
        // Dotted keys build sub-tables relative to target: under `[x]`, `a.b = 1` is stored at
        // x.a.b.
        for (int i = 0; i < keys.size() - 1; i++) t = getOrCreateSubTable(t, keys.get(i));
        String finalKey = keys.get(keys.size() - 1);
        // On a duplicate the first value is kept; the new value has already been parsed, so
        // scanning still moves past it.
        if (t.containsKey(finalKey)) {
            addError("Key '" + finalKey + "' is already defined");
        } else {
            t.put(finalKey, value);
        }
    }

    // ---- values ----

    private Object parseValue() {
        // Dispatch is on the first character; anything not matched here, including signs, digits,
        // dates and times, goes to parseNumber.
        char c = peek();
        if (c == '"') return src.startsWith("\"\"\"", pos) ? parseMultilineBasicString() : parseBasicString();
        if (c == '\'') return src.startsWith("'''", pos) ? parseMultilineLiteralString() : parseLiteralString();
        if (c == '[') return parseArray();
        if (c == '{') return parseInlineTable();
        if (c == 't' && src.startsWith("true", pos) && isBoundaryAt(pos + 4)) {
            advance(); advance(); advance(); advance(); return Boolean.TRUE;
        }
        if (c == 'f' && src.startsWith("false", pos) && isBoundaryAt(pos + 5)) {
            advance(); advance(); advance(); advance(); advance(); return Boolean.FALSE;
        }
        return parseNumber();
    }

    /**
     * On a raw newline it records an error and returns the text so far without consuming the
     * newline, so the line end still closes the pair.
     */
    private String parseBasicString() {
        advance(); // "
        StringBuilder sb = new StringBuilder();
        while (pos < src.length()) {
            char c = peek();
            if (c == '"') { advance(); return sb.toString(); }
            if (c == '\n' || c == '\r') { addError("Unescaped newline in basic string"); return sb.toString(); }
            // appendCodePoint writes code points above U+FFFF as two chars.
            if (c == '\\') { advance(); sb.appendCodePoint(parseEscapeSeq()); }
            else sb.append(advance());
        }
        addError("Unterminated basic string");
        return sb.toString();
    }

    /**
     * No escapes are processed; a backslash is kept as an ordinary character.
     */
    private String parseLiteralString() {
        advance(); // '
        StringBuilder sb = new StringBuilder();
        while (pos < src.length()) {
            char c = peek();
            if (c == '\'') { advance(); return sb.toString(); }
            if (c == '\n' || c == '\r') { addError("Unescaped newline in literal string"); return sb.toString(); }
            sb.append(advance());
        }
        addError("Unterminated literal string");
        return sb.toString();
    }

    private String parseMultilineBasicString() {
        advance(); advance(); advance(); // opening """
        // A newline directly after the opening delimiter is not part of the value.
        if      (peek() == '\n') advance();
        else if (peek() == '\r' && peekAt(1) == '\n') { advance(); advance(); }
        StringBuilder sb = new StringBuilder();
        while (pos < src.length()) {
            char c = peek();
            if (c == '"') {
                // A run of quotes is counted up to five: 1 or 2 are content, 3 to 5 close the
                // string, and any beyond three are content, so `ab"""""` gives `ab""`.
                int count = 0;
                while (pos < src.length() && peek() == '"' && count < 5) { advance(); count++; }
                if (count >= 3) {
                    for (int i = 0; i < count - 3; i++) sb.append('"');
                    return sb.toString();
                }
                for (int i = 0; i < count; i++) sb.append('"');
            } else if (c == '\\') {
                advance();
                // Only a newline directly after the backslash starts the skip, which then drops
                // all following newlines, spaces and tabs.
                if (peek() == '\n' || peek() == '\r') {
                    while (pos < src.length() && (peek() == '\n' || peek() == '\r' || peek() == ' ' || peek() == '\t')) advance();
                } else {
                    sb.appendCodePoint(parseEscapeSeq());
                }
            } else {
                sb.append(advance());
            }
        }
        addError("Unterminated multiline basic string");
        return sb.toString();
    }

    private String parseMultilineLiteralString() {
        advance(); advance(); advance(); // opening '''
        if      (peek() == '\n') advance();
        else if (peek() == '\r' && peekAt(1) == '\n') { advance(); advance(); }
        StringBuilder sb = new StringBuilder();
        while (pos < src.length()) {
            char c = peek();
            if (c == '\'') {
                int count = 0;
                while (pos < src.length() && peek() == '\'' && count < 5) { advance(); count++; }
                if (count >= 3) {
                    for (int i = 0; i < count - 3; i++) sb.append('\'');
                    return sb.toString();
                }
                for (int i = 0; i < count; i++) sb.append('\'');
            } else {
                sb.append(advance());
            }
        }
        addError("Unterminated multiline literal string");
        return sb.toString();
    }

    /**
     * An unknown escape records an error and yields the character itself, so `\q` becomes "q"; a
     * backslash at end of input yields a backslash.
     */
    private int parseEscapeSeq() {
        if (pos >= src.length()) { addError("Unexpected end of input after '\\'"); return '\\'; }
        char c = advance();
        return switch (c) {
            case 'b'  -> '\b';
            case 't'  -> '\t';
            case 'n'  -> '\n';
            case 'f'  -> '\f';
            case 'r'  -> '\r';
            case '"'  -> '"';
            case '\\' -> '\\';
            case 'u'  -> parseUnicodeEscape(4);
            case 'U'  -> parseUnicodeEscape(8);
            default   -> { addError("Invalid escape sequence: \\" + c); yield c; }
        };
    }

    /**
     * Reads exactly `digits` characters (fewer at end of input) before validating; any failure
     * records an error and yields U+FFFD.
     */
    private int parseUnicodeEscape(int digits) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < digits && pos < src.length(); i++) hex.append(advance());
        try {
            int codePoint = Integer.parseInt(hex.toString(), 16);
            if (Character.isValidCodePoint(codePoint)) return codePoint;
        } catch (NumberFormatException ignored) {
        }
        addError("Invalid unicode escape: \\" + (digits == 4 ? "u" : "U") + hex);
        return '\uFFFD';
    }

    /**
     * Newlines and comments are allowed between elements, and a trailing comma is accepted because
     * the next pass finds ']'.
     */
    private List<Object> parseArray() {
        advance(); // [
        List<Object> result = new ArrayList<>();
        while (true) {
            skipWsAndNewlines();
            if (peek() == ']') { advance(); break; }
            if (pos >= src.length()) { addError("Unterminated array"); break; }
            result.add(parseValue());
            skipWsAndNewlines();
            if (peek() == ',') { advance(); }
            else {
                // A missing comma ends the array with an error and leaves the unexpected character
                // for the caller.
                if (peek() == ']') advance();
                else addError("Expected ',' or ']' in array");
                break;
            }
        }
        return result;
    }

    /**
     * Only spaces and tabs are skipped inside, so a newline where a key is expected makes
     * parseKeyValue abort, and the partial table is returned.
     */
    private Map<String, Object> parseInlineTable() {
        advance(); // {
        Map<String, Object> table = new LinkedHashMap<>();
        skipLineWs();
        if (peek() == '}') { advance(); return table; }
        while (pos < src.length()) {
            skipLineWs();
            try {
                // The same parseKeyValue is used with this map as target, so dotted keys and
                // duplicate checks behave as in a normal table.
                parseKeyValue(table);
            } catch (ParseAbort ignored) {
                // The partial table is still returned, and the enclosing pair stores it.
                return table; // errors already in list
            }
            skipLineWs();
            if (peek() == ',') {
                advance();
                skipLineWs();
                // The error is recorded but the '}' is consumed and the table kept.
                if (peek() == '}') { addError("Trailing comma in inline table is not allowed"); advance(); break; }
            } else if (peek() == '}') {
                advance(); break;
            } else {
                addError("Expected ',' or '}' in inline table");
                break;
            }
        }
        return table;
    }

    private Object parseNumber() {
        // consume optional +/- sign
        boolean negative = false;
        // haSign records a written '+' or '-' so it can be put back into the token below.
        boolean haSign   = false;
        if (peek() == '+') { haSign = true; advance(); }
        else if (peek() == '-') { haSign = true; negative = true; advance(); }

        // special values
        if (src.startsWith("inf", pos) && isBoundaryAt(pos + 3)) {
            advance(); advance(); advance();
            return negative ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
        }
        if (src.startsWith("nan", pos) && isBoundaryAt(pos + 3)) {
            advance(); advance(); advance();
            return Double.NaN; // sign irrelevant for NaN
        }

        // collect numeric token (no internal spaces allowed)
        StringBuilder sb = new StringBuilder();
        if (haSign) sb.append(negative ? '-' : '+');
        // The token runs to the next space, line end, ',', ']', '}' or '#', so it may contain ':'
        // and '-' for date and time shapes.
        while (pos < src.length()) {
            char c = peek();
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r' ||
                c == ',' || c == ']' || c == '}' || c == '#') break;
            sb.append(advance());
        }
        String token = sb.toString();
        // A missing value such as `a =` followed by a newline gives an empty token: error, and 0L
        // is stored.
        if (token.isEmpty() || token.equals("-") || token.equals("+")) {
            addError("Empty or invalid value");
            return 0L;
        }

        String unsigned = (token.startsWith("-") || token.startsWith("+"))
                ? token.substring(1) : token;

        // prefixed integers; a leading sign is applied to the parsed value
        if (unsigned.startsWith("0x")) {
            String digits = unsigned.substring(2).replace("_", "");
            try {
                // Underscores are removed first, so `0x1_F` parses as 31, and the sign is applied
                // afterwards: `-0x10` gives -16.
                long v = Long.parseUnsignedLong(digits, 16);
                return negative ? -v : v;
            } catch (NumberFormatException e) {
                addError("Invalid hex integer: " + token);
                return 0L;
            }
        }
        if (unsigned.startsWith("0o")) {
            String digits = unsigned.substring(2).replace("_", "");
            try {
                long v = Long.parseUnsignedLong(digits, 8);
                return negative ? -v : v;
            } catch (NumberFormatException e) {
                addError("Invalid octal integer: " + token);
                return 0L;
            }
        }
        if (unsigned.startsWith("0b")) {
            String digits = unsigned.substring(2).replace("_", "");
            try {
                long v = Long.parseUnsignedLong(digits, 2);
                return negative ? -v : v;
            } catch (NumberFormatException e) {
                addError("Invalid binary integer: " + token);
                return 0L;
            }
        }

        // date: YYYY-MM-DD(THH:MM:SS...) — anything with the right shape is preserved as a String
        if (!negative && unsigned.length() >= 5 &&
            Character.isDigit(unsigned.charAt(0)) && Character.isDigit(unsigned.charAt(1)) &&
            Character.isDigit(unsigned.charAt(2)) && Character.isDigit(unsigned.charAt(3)) &&
            unsigned.charAt(4) == '-') {
            // Four digits followed by '-' is enough; the whole token, including a leading '+', is
            // stored as a String, so getLong and getDouble return null for it.
            return token;
        }
        // local time: HH:MM:SS(.fff) — preserved as a String like dates
        if (!negative && unsigned.length() >= 3 &&
            Character.isDigit(unsigned.charAt(0)) && Character.isDigit(unsigned.charAt(1)) &&
            unsigned.charAt(2) == ':') {
            // Two digits followed by ':' is enough, and the token is returned unchanged, as for
            // dates.
            return token;
        }

        // Underscores are dropped anywhere: `1_000` gives 1000.
        String clean = token.replace("_", "");
        // Any '.', 'e' or 'E' makes the value a Double: `1e3` gives 1000.0.
        if (clean.contains(".") || clean.contains("e") || clean.contains("E")) {
            try { return Double.parseDouble(clean); }
            catch (NumberFormatException e) { addError("Invalid float: " + token); return 0.0; }
        }
        // Long.parseLong accepts a leading '+'; a value beyond the long range, such as
        // 9223372036854775808, records an error and yields 0L.
        try { return Long.parseLong(clean); }
        catch (NumberFormatException e) { addError("Invalid integer: " + token); return 0L; }
    }
}

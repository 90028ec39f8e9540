package com.taltaren.unionlib.util.toml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

/**
 * Entry point for parsing TOML files and content.
 */
public final class Toml {

    private Toml() {
    }

    /**
     * Parses a TOML file.
     */
    public static TomlParseResult parse(Path path) throws IOException {
        // Reads the whole file into memory and always decodes it as UTF-8.
        String content = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        return parse(content);
    }

    /**
     * Parses a TOML file represented by a {@link File}.
     */
    public static TomlParseResult parse(File file) throws IOException {
        return parse(file.toPath());
    }

    /**
     * Parses TOML content from an {@link InputStream}.
     */
    public static TomlParseResult parse(InputStream stream) throws IOException {
        // The "\A" delimiter makes the whole stream a single token. An empty stream has no token
        // and parses as "". Closing the Scanner also closes the stream.
        try (Scanner s = new Scanner(stream, StandardCharsets.UTF_8.name())) {
            s.useDelimiter("\\A");
            return parse(s.hasNext() ? s.next() : "");
        }
    }

    /**
     * Parses TOML content from a string.
     */
    public static TomlParseResult parse(String content) {
        // A fresh parser is built for every call, so no state carries over between parses.
        return new TomlInternalParser(content).parse();
    }
}

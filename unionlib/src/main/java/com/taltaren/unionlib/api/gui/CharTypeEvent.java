/*
 * Immutable record of one typed character and its modifier state.
 */
package com.taltaren.unionlib.api.gui;

public record CharTypeEvent(char codePoint, int modifiers) {
}

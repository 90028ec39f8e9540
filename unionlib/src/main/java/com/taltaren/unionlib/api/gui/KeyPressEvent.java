/*
 * Immutable record of one key press: key code, scan code and modifiers.
 */
package com.taltaren.unionlib.api.gui;

public record KeyPressEvent(int keyCode, int scanCode, int modifiers) {
}

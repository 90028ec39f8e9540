/*
 * Record holding a mouse click's position, button, modifiers and double-click flag.
 */
package com.taltaren.unionlib.api.gui;

public record MouseClickEvent(double mouseX, double mouseY, int button, int modifiers, boolean doubleClick) {
	}

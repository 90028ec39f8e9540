/*
 * Record holding a mouse drag's position, button, modifiers and movement delta.
 */
package com.taltaren.unionlib.api.gui;

public record MouseDragEvent(double mouseX, double mouseY, int button, int modifiers, double deltaX, double deltaY) {
	}

/*
 * Record holding a mouse release's position, button and modifiers.
 */
package com.taltaren.unionlib.api.gui;

public record MouseReleaseEvent(double mouseX, double mouseY, int button, int modifiers) {
	}

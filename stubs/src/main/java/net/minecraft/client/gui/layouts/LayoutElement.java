// Stand-in for Minecraft's LayoutElement: only the members the library calls.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public interface LayoutElement {
	void visitWidgets(Consumer<AbstractWidget> visitor);
}

// Stand-in for Minecraft's HeaderAndFooterLayout: only the members the library calls.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Keeps its elements; nothing is laid out, as nothing is drawn. */
public class HeaderAndFooterLayout implements LayoutElement {
	private final List<LayoutElement> elements = new ArrayList<>();

	public HeaderAndFooterLayout(Screen screen) {
	}

	public void addTitleHeader(Component title, Font font) {
		elements.add(new StringWidget(title, font));
	}

	public <T extends LayoutElement> T addToContents(T element) {
		elements.add(element);
		return element;
	}

	public <T extends LayoutElement> T addToFooter(T element) {
		elements.add(element);
		return element;
	}

	/**
	 * Does nothing in this stub, unlike Minecraft, which places the header, contents and footer on
	 * the screen.
	 */
	public void arrangeElements() {
	}

	@Override
	public void visitWidgets(Consumer<AbstractWidget> visitor) {
		elements.forEach(element -> element.visitWidgets(visitor));
	}
}

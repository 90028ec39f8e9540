/*
 * Base screen that builds a header-and-footer layout with a title and a Done button, registers
 * every laid-out widget, and shows previousScreen again on close. The init method runs the
 * subclass's initialize first, then adds the header and footer, registers all widgets and arranges
 * them. Subclasses can therefore fill the layout in initialize without calling addRenderableWidget
 * for layout children themselves. Rendering wraps the graphics in a GuiRendererImpl for hooks that
 * run before and after the widget pass. Input events are converted to library records and back in
 * the same way as in DefaultList.
 */
package com.taltaren.unionlib.client.gui.screens;

import com.taltaren.unionlib.api.gui.CharTypeEvent;
import com.taltaren.unionlib.api.gui.GuiRenderer;
import com.taltaren.unionlib.api.gui.KeyPressEvent;
import com.taltaren.unionlib.api.gui.MouseClickEvent;
import com.taltaren.unionlib.api.gui.MouseDragEvent;
import com.taltaren.unionlib.api.gui.MouseReleaseEvent;
import com.taltaren.unionlib.client.gui.GuiRendererImpl;
import com.taltaren.unionlib.util.ScreenHelper;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public abstract class DefaultScreen extends Screen {
	
	/**
	 * Whatever was passed in, null included, is handed to setScreen unchanged when this screen
	 * closes.
	 */
	public final Screen previousScreen;
	/**
	 * Created along with the screen, so subclasses can add to it in initialize before init adds
	 * the header and footer.
	 */
	public final HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this);

	public DefaultScreen(Component titleIn, Screen screen) {
		super(titleIn);
		this.previousScreen = screen;
	}

	@Deprecated(
		    since = "13.0",
		    forRemoval = true
		)
	public void drawOnScreen(GuiRenderer guiRenderer, int mouseX, int mouseY) {}
	/**
	 * These hooks run before and after the widget render pass, and by default they draw nothing.
	 */
	public void drawBeforeWidgets(GuiRenderer guiRenderer, int mouseX, int mouseY) {}
	public void drawAfterWidgets(GuiRenderer guiRenderer, int mouseX, int mouseY) {}

	protected abstract void initialize();
	
	@Override
	protected void init() {
		// Runs first so that the widgets a subclass places in the layout already exist when
		// visitWidgets registers them below. Widgets added to the layout after that pass are not
		// registered by init.
		this.initialize();
		this.layout.addTitleHeader(this.title, this.font);
		this.addFooter();
        this.layout.visitWidgets((widget) -> {
            this.addRenderableWidget(widget);
         });
        // Arranges after registration so the registered widgets get their final positions.
        // Subclasses can override repositionElements to change the arrangement.
        this.repositionElements();
		super.init();
	}
	
	protected void addFooter() {
    	// The Done button is 200 wide and calls onClose, so it returns to previousScreen.
    	// Subclasses can override addFooter to replace it.
    	this.layout.addToFooter(ScreenHelper.buttonBuilder(CommonComponents.GUI_DONE, button -> {
    		this.onClose();
    	}).width(200).build());
    }
	
    protected void repositionElements() {
        this.layout.arrangeElements();
    }

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
		// Each hook gets its own GuiRendererImpl over the same graphics and partial tick. The
		// order is drawBeforeWidgets, then the widgets through super, then the deprecated
		// drawOnScreen, then drawAfterWidgets.
		this.drawBeforeWidgets(new GuiRendererImpl(graphics, partialTicks), mouseX, mouseY);
		super.extractRenderState(graphics, mouseX, mouseY, partialTicks);
		// Sits between the widget pass and drawAfterWidgets, so subclasses that still override the
		// deprecated hook draw over the widgets but under the drawAfterWidgets output.
		this.drawOnScreen(new GuiRendererImpl(graphics, partialTicks), mouseX, mouseY);
		this.drawAfterWidgets(new GuiRendererImpl(graphics, partialTicks), mouseX, mouseY);
	}

	@Override
	public void onClose() {
		// previousScreen is shown in this screen's place, without first closing to no screen.
		minecraft.gui.setScreen(previousScreen);
	}

	@Override
	public boolean mouseClicked(MouseButtonEvent mouseButtonEvent, boolean isDoubleClick) {
		// Same round trip as in DefaultList. The game event becomes a library record for the
		// overload through this, and the overload rebuilds a game event for Screen.
		return this.mouseClicked(new MouseClickEvent(mouseButtonEvent.x(), mouseButtonEvent.y(), mouseButtonEvent.button(), mouseButtonEvent.modifiers(), isDoubleClick));
	}
	
    public boolean mouseClicked(MouseClickEvent event) {
    	return super.mouseClicked(new MouseButtonEvent(event.mouseX(), event.mouseY(), new MouseButtonInfo(event.button(), event.modifiers())), event.doubleClick());
	}

	@Override
	public boolean mouseReleased(MouseButtonEvent mouseButtonEvent) {
		return this.mouseReleased(new MouseReleaseEvent(mouseButtonEvent.x(), mouseButtonEvent.y(), mouseButtonEvent.button(), mouseButtonEvent.modifiers()));
	}
	
    public boolean mouseReleased(MouseReleaseEvent event) {
    	return super.mouseReleased(new MouseButtonEvent(event.mouseX(), event.mouseY(), new MouseButtonInfo(event.button(), event.modifiers())));
	}

	@Override
	public boolean mouseDragged(MouseButtonEvent mouseButtonEvent, double deltaX, double deltaY) {
		return this.mouseDragged(new MouseDragEvent(mouseButtonEvent.x(), mouseButtonEvent.y(), mouseButtonEvent.button(), mouseButtonEvent.modifiers(), deltaX, deltaY));
	}
	
    public boolean mouseDragged(MouseDragEvent event) {
    	return super.mouseDragged(new MouseButtonEvent(event.mouseX(), event.mouseY(), new MouseButtonInfo(event.button(), event.modifiers())), event.deltaX(), event.deltaY());
	}

	@Override
	public boolean keyPressed(KeyEvent keyEvent) {
		return this.keyPressed(new KeyPressEvent(keyEvent.key(), keyEvent.scancode(), keyEvent.modifiers()));
	}
	
    public boolean keyPressed(KeyPressEvent event) {
    	return super.keyPressed(new KeyEvent(event.keyCode(), event.scanCode(), event.modifiers()));
	}

	@Override
	public boolean charTyped(CharacterEvent characterEvent) {
		// Each UTF-16 unit of the code point is forwarded in turn, and the second argument is
		// always 0.
		boolean handled = false;
		// The compound or evaluates every call, so all units are delivered and the result is true
		// if any of them was handled.
		for (char unit : Character.toChars(characterEvent.codepoint())) handled |= this.charTyped(new CharTypeEvent(unit, 0));
		return handled;
	}
	
    public boolean charTyped(CharTypeEvent event) {
    	return super.charTyped(new CharacterEvent(event.codePoint()));
	}

}

/*
 * Bridges the game's selection-list input events to the library's own event records, for both the
 * list and its entries. Each overridden game method packs its event into a library record and
 * calls the matching overload through this. That overload unpacks the record into a new game event
 * and hands it to the base class. Subclasses can therefore override the library overloads and
 * still receive every event the game sends, while calling super on them keeps the base behaviour.
 * Entry rendering works the same way: extractContent wraps the graphics in a GuiRendererImpl and
 * calls draw, which does nothing by default.
 */
package com.taltaren.unionlib.client.gui.screens;

import com.taltaren.unionlib.api.gui.CharTypeEvent;
import com.taltaren.unionlib.api.gui.GuiRenderer;
import com.taltaren.unionlib.api.gui.KeyPressEvent;
import com.taltaren.unionlib.api.gui.MouseClickEvent;
import com.taltaren.unionlib.api.gui.MouseDragEvent;
import com.taltaren.unionlib.api.gui.MouseReleaseEvent;
import com.taltaren.unionlib.client.gui.GuiRendererImpl;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.MouseButtonInfo;

public abstract class DefaultList<E extends ContainerObjectSelectionList.Entry<E>> extends ContainerObjectSelectionList<E> {

    public DefaultList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(minecraft, width, height, y, itemHeight);
    }

    /**
     * Adds the row's right edge, the scrollbar width and a 2-pixel gap. With a row right edge of
     * 300 and a scrollbar width of 6, it returns 308.
     */
    protected int scrollX() {
        return this.getRowRight() + this.scrollbarWidth() + 2;
    }

    /**
     * Delegates to scrollX, so a subclass that overrides scrollX moves both values together.
     */
    protected int scrollBarX() {
        return this.scrollX();
    }

    public abstract static class DefaultEntry<E extends ContainerObjectSelectionList.Entry<E>> extends ContainerObjectSelectionList.Entry<E> {
        /**
         * The accessors below read the base entry's content bounds, not these fields.
         */
        int entryX;
        int entryY;
        int width;
        int height;

        /**
         * Override hook for custom entry rendering. The hovered flag comes straight from the
         * list's render pass, and the default draws nothing.
         */
        public void draw(GuiRenderer guiRenderer, int mouseX, int mouseY, boolean hovered) {}

        /**
         * Computed on each call from the base entry's content area rather than cached.
         */
        public int entryX() {
            return getContentX();
        }

        public int entryY() {
            return getContentY();
        }

        public int width() {
            return getContentWidth();
        }

        public int height() {
            return getContentHeight();
        }

        /**
         * A new GuiRendererImpl is built for every entry on every frame, and it carries the
         * partial tick a into draw.
         */
        public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered, float a) {
            draw(new GuiRendererImpl(graphics, a), mouseX, mouseY, hovered);
        }

        @Override
        public boolean mouseClicked(MouseButtonEvent mouseButtonEvent, boolean isDoubleClick) {
            // Routes through this so that a subclass override of the MouseClickEvent overload sees
            // the click. The double-click flag travels inside the record.
            return this.mouseClicked(new MouseClickEvent(mouseButtonEvent.x(), mouseButtonEvent.y(), mouseButtonEvent.button(), mouseButtonEvent.modifiers(), isDoubleClick));
        }

        public boolean mouseClicked(MouseClickEvent event) {
            // Rebuilds a game event from the record's position, button and modifiers. A subclass
            // that passes a different record to super therefore changes what the base entry
            // receives.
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
            // The drag deltas pass unchanged through both conversions.
            return super.mouseDragged(new MouseButtonEvent(event.mouseX(), event.mouseY(), new MouseButtonInfo(event.button(), event.modifiers())), event.deltaX(), event.deltaY());
        }

        @Override
        public boolean keyPressed(KeyEvent keyEvent) {
            // Key code, scan code and modifiers are copied one to one in both directions.
            return this.keyPressed(new KeyPressEvent(keyEvent.key(), keyEvent.scancode(), keyEvent.modifiers()));
        }

        public boolean keyPressed(KeyPressEvent event) {
            return super.keyPressed(new KeyEvent(event.keyCode(), event.scanCode(), event.modifiers()));
        }

        @Override
        public boolean charTyped(CharacterEvent characterEvent) {
            // Each UTF-16 unit of the code point is forwarded in turn, so code points above U+FFFF
            // arrive as their high and then their low surrogate. The second argument is always 0.
            boolean handled = false;
            // The compound or evaluates the call even after an earlier unit returned true, so
            // every unit is delivered and the result is true if any of them was handled.
            for (char unit : Character.toChars(characterEvent.codepoint())) handled |= this.charTyped(new CharTypeEvent(unit, 0));
            return handled;
        }

        public boolean charTyped(CharTypeEvent event) {
            // When the call comes from the charTyped above, the record's codePoint holds a single
            // UTF-16 unit rather than a whole code point.
            return super.charTyped(new CharacterEvent(event.codePoint()));
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent mouseButtonEvent, boolean isDoubleClick) {
        // Same round trip as in DefaultEntry. The list's own click becomes a MouseClickEvent for
        // the overload, and the base list then receives it as a rebuilt game event.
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
        // Same split into UTF-16 units as the entry's charTyped.
        boolean handled = false;
        // Gives the same any-unit-handled result as the entry version, with every unit still
        // delivered.
        for (char unit : Character.toChars(characterEvent.codepoint())) handled |= this.charTyped(new CharTypeEvent(unit, 0));
        return handled;
    }

    public boolean charTyped(CharTypeEvent event) {
        return super.charTyped(new CharacterEvent(event.codePoint()));
    }
}

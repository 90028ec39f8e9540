/*
 * Wraps a list widget and its entries so that subclasses handle input through named event methods
 * instead of the superclass's raw callbacks. For the list and for each entry, every raw input
 * override packs its arguments into an event record and calls the matching public method. That
 * method's default unpacks the record back into the superclass call, so a subclass can override it
 * and call super to keep the stock behaviour. Entries also store the bounds each render call gives
 * them, then call draw with a GuiRendererImpl built from that call's graphics and partial tick.
 */
package com.taltaren.unionlib.client.gui.screens;

import com.taltaren.unionlib.api.gui.CharTypeEvent;
import com.taltaren.unionlib.api.gui.GuiRenderer;
import com.taltaren.unionlib.api.gui.KeyPressEvent;
import com.taltaren.unionlib.api.gui.MouseClickEvent;
import com.taltaren.unionlib.api.gui.MouseDragEvent;
import com.taltaren.unionlib.api.gui.MouseReleaseEvent;
import com.taltaren.unionlib.client.gui.GuiRendererImpl;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4265;

import org.jetbrains.annotations.Nullable;

public abstract class DefaultList<E extends class_4265.class_4266<E>> extends class_4265<E> {

    public DefaultList(class_310 minecraft, int width, int height, int y0, int y1, int itemHeight) {
        super(minecraft, width, height, y0, y1, itemHeight);
    }

    /**
     * Half of field_22742 plus 124: with field_22742 at 300 this is 150 + 124 = 274, and 301 also
     * gives 274 because integer division drops the remainder.
     */
    protected int scrollX() {
        return this.field_22742 / 2 + 124;
    }
    
    /**
     * Delegates to scrollX, so a subclass changes both values by overriding scrollX alone.
     */
    protected int method_25329() {
        return this.scrollX();
    }
    
    /**
     * The click event gets 0 and false beyond position and button, and the release and drag events
     * below likewise get 0 in their extra int.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return this.mouseClicked(new MouseClickEvent(mouseX, mouseY, button, 0, false));
    }
    
    /**
     * Only the event's position and button reach the superclass, so an override that skips super
     * drops the stock click handling.
     */
    public boolean mouseClicked(MouseClickEvent mce) {
        return super.method_25402(mce.mouseX(), mce.mouseY(), mce.button());
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return this.mouseReleased(new MouseReleaseEvent(mouseX, mouseY, button, 0));
    }
    
    public boolean mouseReleased(MouseReleaseEvent mre) {
        return super.method_25406(mre.mouseX(), mre.mouseY(), mre.button());
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return this.mouseDragged(new MouseDragEvent(mouseX, mouseY, button, 0, dragX, dragY));
    }
    
    public boolean mouseDragged(MouseDragEvent mde) {
        return super.method_25403(mde.mouseX(), mde.mouseY(), mde.button(), mde.deltaX(), mde.deltaY());
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return this.keyPressed(new KeyPressEvent(keyCode, scanCode, modifiers));
    }
    
    public boolean keyPressed(KeyPressEvent kpe) {
        return super.method_25404(kpe.keyCode(), kpe.scanCode(), kpe.modifiers());
    }
    
    @Override
    public boolean method_25400(char codePoint, int modifiers) {
        return this.charTyped(new CharTypeEvent(codePoint, modifiers));
    }
    
    public boolean charTyped(CharTypeEvent cte) {
        return super.method_25400(cte.codePoint(), cte.modifiers());
    }

    /**
     * Returns whatever super.method_25336 returns, which the annotation allows to be null.
     */
    @Nullable
    public class_364 method_25399() {
        return super.method_25336();
    }

    public static abstract class DefaultEntry<E extends class_4265.class_4266<E>> extends class_4265.class_4266<E> {

        /**
         * Written only by method_25343, so these read 0 until the first render call and afterwards
         * hold the last rendered bounds.
         */
        int entryX;
        int entryY;
        int width;
        int height;

        /**
         * Empty by default. When it runs, entryX(), entryY(), width() and height() already hold
         * this call's bounds.
         */
        public void draw(GuiRenderer guiRenderer, int mouseX, int mouseY, boolean mouseOver) {
        }

        public int entryX() {
            return entryX;
        }

        public int entryY() {
            return entryY;
        }

        public int width() {
            return width;
        }

        public int height() {
            return height;
        }

        /**
         * The superclass passes y before x, so the fields are paired with the parameters by name
         * rather than by position.
         */
        public void method_25343(class_332 guiGraphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean mouseOver, float partialTick) {
            this.entryY = y;
            this.entryX = x;
            this.width = entryWidth;
            this.height = entryHeight;
            this.draw(new GuiRendererImpl(guiGraphics, partialTick), mouseX, mouseY, mouseOver);
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            return this.mouseClicked(new MouseClickEvent(mouseX, mouseY, button, 0, false));
        }
        
        /**
         * Same raw-to-event-to-superclass routing as the list; overriding this or a sibling event
         * method and calling super keeps the entry's stock handling.
         */
        public boolean mouseClicked(MouseClickEvent mce) {
            return super.method_25402(mce.mouseX(), mce.mouseY(), mce.button());
        }

        @Override
        public boolean method_25406(double mouseX, double mouseY, int button) {
            return this.mouseReleased(new MouseReleaseEvent(mouseX, mouseY, button, 0));
        }
        
        public boolean mouseReleased(MouseReleaseEvent mre) {
            return super.method_25406(mre.mouseX(), mre.mouseY(), mre.button());
        }

        @Override
        public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
            return this.mouseDragged(new MouseDragEvent(mouseX, mouseY, button, 0, dragX, dragY));
        }
        
        public boolean mouseDragged(MouseDragEvent mde) {
            return super.method_25403(mde.mouseX(), mde.mouseY(), mde.button(), mde.deltaX(), mde.deltaY());
        }

        @Override
        public boolean method_25404(int keyCode, int scanCode, int modifiers) {
            return this.keyPressed(new KeyPressEvent(keyCode, scanCode, modifiers));
        }
        
        public boolean keyPressed(KeyPressEvent kpe) {
            return super.method_25404(kpe.keyCode(), kpe.scanCode(), kpe.modifiers());
        }

        @Override
        public boolean method_25400(char codePoint, int modifiers) {
            return this.charTyped(new CharTypeEvent(codePoint, modifiers));
        }
        
        public boolean charTyped(CharTypeEvent cte) {
            return super.method_25400(cte.codePoint(), cte.modifiers());
        }
    }

}

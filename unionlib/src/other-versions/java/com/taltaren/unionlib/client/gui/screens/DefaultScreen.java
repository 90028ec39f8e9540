/*
 * Base screen that builds its widgets into a shared layout, draws in a fixed order with hooks
 * around the widgets, and shows previousScreen when closed. During init, subclass content from
 * initialize and the footer from addFooter go into the layout. What the layout yields is then
 * registered with the screen, and the layout is arranged through method_48640. Raw input callbacks
 * become event records routed through overridable named methods, as in DefaultList.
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

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_8132;

public abstract class DefaultScreen extends class_437 {
    /**
     * Stored as given with no null check; method_25419 hands it to method_1507.
     */
    public final class_437 previousScreen;
    /**
     * Created during field initialisation with this screen, before the constructor body runs.
     */
    public final class_8132 layout = new class_8132(this);

    public DefaultScreen(class_2561 component, class_437 previousScreen) {
        super(component);
        this.previousScreen = previousScreen;
    }


    /**
     * Still called every frame, between the title and drawAfterWidgets.
     */
    @Deprecated(since = "13.0", forRemoval = true)
    public void drawOnScreen(GuiRenderer guiRenderer, int mouseX, int mouseY) {
    }

    public void drawBeforeWidgets(GuiRenderer guiRenderer, int mouseX, int mouseY) {
    }

    public void drawAfterWidgets(GuiRenderer guiRenderer, int mouseX, int mouseY) {
    }

    /**
     * Runs first in method_25426, before the footer is added. Content put into layout here is
     * registered along with the footer.
     */
    protected abstract void initialize();

    @Override
    protected void method_25426() {
        // Both initialize and addFooter must fill layout before the callback below registers its
        // contents, and method_48640 runs after registration. Anything added to layout after the
        // callback is not registered by this pass.
        this.initialize();
        this.addFooter();
        this.layout.method_48206(child -> {
            class_339 addableWidget = (class_339)this.method_37063(child);
        });
        this.method_48640();
        super.method_25426();
    }

    protected void addFooter() {
        // Clicking calls method_25419, so the button returns to previousScreen like any other
        // close. Override addFooter to replace or drop it.
        this.layout.method_48996(ScreenHelper.buttonBuilder(class_5244.field_24334, (button) -> {
            this.method_25419();
        }).method_46432(200).method_46431());
    }

    /**
     * Overridable step that runs after widget registration; by default it has layout call
     * method_48222.
     */
    protected void method_48640() {
        this.layout.method_48222();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Runs after the background, so anything drawn here shows above it and below the widgets.
        this.method_25420(guiGraphics);
        this.drawBeforeWidgets(new GuiRendererImpl(guiGraphics, partialTicks), mouseX, mouseY);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
        // Drawn after super.method_25394, at x = field_22789 / 2 and y = 15; with field_22789 at
        // 427 the x is 213.
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);
        this.drawOnScreen(new GuiRendererImpl(guiGraphics, partialTicks), mouseX, mouseY);
        // Runs last each frame, so it paints over everything drawn before it; each hook gets its
        // own GuiRendererImpl built from the same graphics and partialTicks.
        this.drawAfterWidgets(new GuiRendererImpl(guiGraphics, partialTicks), mouseX, mouseY);
    }

    @Override
    public void method_25419() {
        // previousScreen is shown in this screen's place, without first closing to no screen.
        this.field_22787.method_1507(this.previousScreen);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return this.mouseClicked(new MouseClickEvent(mouseX, mouseY, button, 0, false));
    }

    /**
     * Only position and button reach the superclass. Overriding this or a sibling event method and
     * calling super keeps the stock handling.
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

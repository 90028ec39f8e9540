// Stand-in for Minecraft's AbstractContainerEventHandler: only the members the library calls.
package net.minecraft.client.gui.components.events;

public abstract class AbstractContainerEventHandler implements ContainerEventHandler {
	private GuiEventListener focused;

	@Override
	public GuiEventListener getFocused() {
		return focused;
	}

	@Override
	public void setFocused(GuiEventListener focused) {
		this.focused = focused;
	}
}

/*
 * This lays out children in a single row or column by placing them into a wrapped GridLayout. The
 * Orientation decides whether each new child moves along columns or along rows. A running index
 * gives each addChild call the next free cell, so children appear in the order they were added.
 * All the other methods only delegate to the grid, so sizing, positioning and visiting come from
 * GridLayout.
 */
package com.taltaren.unionlib.util.newclasses;

import java.util.function.Consumer;

import net.minecraft.Util;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.client.gui.layouts.Layout;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.layouts.LayoutSettings;

public class LinearLayout implements Layout {
	/**
	 * Every child lives in this grid; LinearLayout keeps no list of its own.
	 */
	private final GridLayout wrapped;
	private final Orientation orientation;
	/**
	 * This is the cell index the next child takes. It grows by one per add and is never reset, so
	 * three adds fill cells 0, 1 and 2.
	 */
	private int nextChildIndex = 0;


	/**
	 * Only vertical() and horizontal() call this; it passes 0 and 0 to GridLayout's constructor.
	 */
	private LinearLayout(Orientation pOrientation) {
		this(0, 0, pOrientation);
	}

	public LinearLayout(int pWidth, int pHeight, Orientation pOrientation) {
		this.wrapped = new GridLayout(pWidth, pHeight);
		this.orientation = pOrientation;
	}

	public LinearLayout spacing(int pSpacing) {
		// The spacing goes to the grid call chosen by the orientation, and the method returns this
		// for chaining.
		this.orientation.setSpacing(this.wrapped, pSpacing);
		return this;
	}

	public LayoutSettings newCellSettings() {
		return this.wrapped.m_264626_();
	}

	public LayoutSettings defaultCellSetting() {
		return this.wrapped.m_264211_();
	}

	public <T extends LayoutElement> T addChild(T pChild, LayoutSettings pLayoutSettings) {
		// The post-increment hands over the current index and then advances it, so two calls never
		// share a cell.
		return this.orientation.addChild(this.wrapped, pChild, this.nextChildIndex++, pLayoutSettings);
	}

	public <T extends LayoutElement> T addChild(T pChild) {
		// Each child added this way gets fresh settings from newCellSettings rather than a shared
		// object.
		return this.addChild(pChild, this.newCellSettings());
	}

	public <T extends LayoutElement> T addChild(T pChild, Consumer<LayoutSettings> pLayoutSettingsFactory) {
		// The fresh settings and the consumer pass through Util.m_137469_, and its result is what
		// the child is placed with.
		return this.orientation.addChild(this.wrapped, pChild, this.nextChildIndex++, Util.m_137469_(this.newCellSettings(), pLayoutSettingsFactory));
	}

	public void m_264090_(Consumer<LayoutElement> pVisitor) {
		this.wrapped.m_264090_(pVisitor);
	}

	public void m_264036_() {
		this.wrapped.m_264036_();
	}

	public int m_5711_() {
		return this.wrapped.m_5711_();
	}

	public int m_93694_() {
		return this.wrapped.m_93694_();
	}

	public void m_252865_(int pX) {
		this.wrapped.m_252865_(pX);
	}

	public void m_253211_(int pY) {
		this.wrapped.m_253211_(pY);
	}

	public int m_252754_() {
		return this.wrapped.m_252754_();
	}

	public int m_252907_() {
		return this.wrapped.m_252907_();
	}

	public static LinearLayout vertical() {
		return new LinearLayout(Orientation.VERTICAL);
	}

	public static LinearLayout horizontal() {
		return new LinearLayout(Orientation.HORIZONTAL);
	}

	public static enum Orientation {
		HORIZONTAL,
		VERTICAL;

		void setSpacing(GridLayout pLayout, int pSpacing) {
			switch (this) {
			case HORIZONTAL:
				pLayout.m_267749_(pSpacing);
				break;
			case VERTICAL:
				pLayout.m_267750_(pSpacing);
			}
		}

		public <T extends LayoutElement> T addChild(GridLayout pLayout, T pElement, int pIndex, LayoutSettings pLayoutSettings) {
			// HORIZONTAL passes 0 and then the index to m_264075_, while VERTICAL passes the index
			// and then 0. One coordinate stays fixed while the other counts up; for example, the
			// third vertical child gets (2, 0).
			return (T)(switch (this) {
			case HORIZONTAL -> pLayout.m_264075_(pElement, 0, pIndex, pLayoutSettings);
			case VERTICAL -> pLayout.m_264075_(pElement, pIndex, 0, pLayoutSettings);
			});
		}
	}
}

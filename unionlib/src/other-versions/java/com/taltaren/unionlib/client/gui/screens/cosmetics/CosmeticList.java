/*
 * Lays out every cosmetic as rows of three CosmeticButtons, with owned ones first. createButtons
 * builds one CategoryEntry per row, registers each button with the CosmeticsScreen through its
 * buttons map and addChild, and makes clicks set the screen's currentHeadwear and refresh every
 * button. CategoryEntry then places and draws its buttons each frame.
 */
package com.taltaren.unionlib.client.gui.screens.cosmetics;

import com.taltaren.unionlib.client.gui.components.CosmeticButton;
import com.taltaren.unionlib.supporter.Cosmetic;
import com.taltaren.unionlib.supporter.Cosmetics;
import com.taltaren.unionlib.util.ScreenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_364;
import net.minecraft.class_4265;
import net.minecraft.class_6379;

import org.jetbrains.annotations.Nullable;

public class CosmeticList extends class_4265<CosmeticList.Entry> {
	protected CosmeticsScreen screen;
	/**
	 * True only while createButtons runs, when method_25326 returns a placeholder row instead of
	 * calling super.
	 */
	boolean creatingButtons = false;

	public CosmeticList(class_310 mcIn, CosmeticsScreen screen) {
		super(mcIn, 150, screen.layout.method_57727(), screen.layout.method_48998(), 50);
		this.screen = screen;
		// Runs after screen is assigned, because createButtons uses the screen's buttons map.
		createButtons();
	}

	@Override
	protected Entry method_25326(int pIndex) {
		if (creatingButtons)
			return new CategoryEntry(List.of(
					new CosmeticButton(0, 0, 40, 40, Cosmetics.allCosmetics().get(""), button -> {}),
					new CosmeticButton(0, 0, 40, 40, Cosmetics.allCosmetics().get(""), button -> {}),
					new CosmeticButton(0, 0, 40, 40, Cosmetics.allCosmetics().get(""), button -> {})));
		else
			return super.method_25326(pIndex);
	}

	public void createButtons() {
		creatingButtons = true;
		// Buttons from an earlier build are taken off the screen first; put below replaces the map
		// entry for the same cosmetic.
		screen.buttons.values().forEach(screen::removeChild);
		method_25339();
		List<Cosmetic> sorted = Cosmetics.allCosmetics().values()
				.stream()
				.sorted(Comparator.comparing(Cosmetics::ownsCosmetic).reversed())
				.collect(Collectors.toList());
		int rows = class_3532.method_15386(sorted.size()/3F);
		for (int j = 0; j<rows; j++) {
			List<CosmeticButton> buttons = new ArrayList<>();
			for (int i = 0; i<3; i++) {
				// Row j, column i maps to index i + j*3: with 7 cosmetics row j=2 covers indices 6
				// to 8, only 6 exists, so that row holds one button.
				int current_spell = i+j*3;
				if (current_spell < sorted.size()) {
					Cosmetic cosmetic = sorted.get(current_spell);
					// Starts at x = field_22758/2+50+i*50, y = field_22759-150+j*50, but
					// CategoryEntry moves it on every render. A click selects this cosmetic and
					// updates each button from whether it matches the selection and whether it is
					// owned.
					CosmeticButton co = new CosmeticButton(field_22758/2+50+(i*50), (field_22759-150+(j*50)), 40, 40, cosmetic, (button) -> {
						screen.currentHeadwear = cosmetic;
						screen.buttons.forEach((model, cobutton) -> {
							cobutton.update(cobutton.isCosmetic(screen.currentHeadwear), Cosmetics.ownsCosmetic(model));
						});
					});
					screen.buttons.put(cosmetic, co);
					buttons.add(co);
					screen.addChild(co);
				}
			}
			this.method_25321(new CategoryEntry(buttons));
		}
		creatingButtons = false;
		// Gives every button its starting state against the current selection once all rows exist.
		screen.buttons.forEach((key, cobutton) -> {
			cobutton.update(cobutton.isCosmetic(screen.currentHeadwear), Cosmetics.ownsCosmetic(key));
		});
	}

	public boolean method_25402(double pMouseX, double pMouseY, int pButton) {
		return false;
	}

	protected int method_25329() {
		return super.method_25329() + 20;
	}

	public int method_25368() {
		return 150;
	}

	public int method_25322() {
		return 140;
	}

	public int method_25342() {
		// Centres the 140 span inside the 150 one: with screen.field_22789 = 400, method_46426
		// gives 205 and this gives 210.
		return this.method_46426() + (this.method_25368() - this.method_25322()) / 2;
	}

	public int method_46426() {
		return this.screen.field_22789 / 2 + 5;
	}

   @Nullable
   public class_364 method_25399() {
	   return super.method_25336();
   }

	public static abstract class Entry extends class_4265.class_4266<CosmeticList.Entry> {
	}

	public class CategoryEntry extends CosmeticList.Entry {
		/**
		 * Always three slots; missing ones stay null and any buttons past the third are ignored.
		 */
		private final CosmeticButton[] slots = new CosmeticButton[3];

		public CategoryEntry(List<CosmeticButton> buttons) {
			this.slots[0] = buttons.size()>0?buttons.get(0):null;
			this.slots[1] = buttons.size()>1?buttons.get(1):null;
			this.slots[2] = buttons.size()>2?buttons.get(2):null;
		}

		public void method_25343(class_332 pPoseStack, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
			for (int i = 0; i < this.slots.length; ++i) {
				if (this.slots[i] != null) {
					// Moved to its column, 50 apart, before drawing so it follows the row's
					// current pLeft and pTop.
					ScreenHelper.setWidgetPosition(this.slots[i], pLeft + i * 50, pTop);
					slots[i].method_25394(pPoseStack, pMouseX, pMouseY, pPartialTick);
				}
			}
		}

		public boolean changeFocus(boolean focus) {
			return false;
		}

		public List<? extends class_364> method_25396() {
			return Collections.emptyList();
		}

		public List<? extends class_6379> method_37025() {
			return Collections.emptyList();
		}
	}
}

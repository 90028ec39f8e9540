/*
 * Lets the user pick a headwear cosmetic, previewing it on a player model, and save the choice.
 * The constructor reads the current hat and asks for owned cosmetics, rebuilding the
 * CosmeticList's buttons when they arrive. The list and this screen share the buttons map and
 * currentHeadwear, which button clicks change. drawOnScreen renders the model with the selected
 * hat each frame, and saving only sends an update when the selection changed.
 */
package com.taltaren.unionlib.client.gui.screens.cosmetics;

import com.taltaren.unionlib.api.gui.GuiRenderer;
import com.taltaren.unionlib.client.gui.components.CosmeticButton;
import com.taltaren.unionlib.client.gui.screens.DefaultScreen;
import com.taltaren.unionlib.client.model.HatModel;
import com.taltaren.unionlib.supporter.Cosmetic;
import com.taltaren.unionlib.supporter.CosmeticHandler;
import com.taltaren.unionlib.supporter.Cosmetics;
import com.taltaren.unionlib.util.ScreenHelper;
import com.taltaren.unionlib.util.VersionHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1664;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_5244;
import net.minecraft.class_5602;
import net.minecraft.class_591;
import net.minecraft.class_6379;
import net.minecraft.class_7833;
import net.minecraft.class_8667;
import net.minecraft.class_8685;

public class CosmeticsScreen extends DefaultScreen {
	/**
	 * Hat on opening; compared by reference with currentHeadwear to tell whether the selection
	 * changed.
	 */
	Cosmetic initialHeadwear;
	Cosmetic currentHeadwear;
	protected Map<Cosmetic, CosmeticButton> buttons = new HashMap<>();
	CosmeticList list;
	/**
	 * Field initializers run before the constructor body, so this is set when getHat reads it.
	 */
	protected UUID currentUser = class_310.method_1551().method_53462().getId();
	class_4185 saveAndClose;


	public CosmeticsScreen(class_437 previousScreen) {
		super(class_2561.method_43471("Cosmetics"), previousScreen);
		initialHeadwear = CosmeticHandler.getHat(currentUser);
		currentHeadwear = initialHeadwear;
		// Once ownership is known the buttons are rebuilt through list, which initialize assigns,
		// so their owned state updates.
		Cosmetics.fetchOwnedCosmetics(currentUser, () -> {
			list.createButtons();
		});
	}

	@Override
	protected void initialize() {
		saveAndClose = ScreenHelper.buttonBuilder(class_5244.field_24334, button -> {
			// && short-circuits, so updateCosmetic is only called for a changed selection and
			// obtainCosmetics with ucache.db only when it returns true; the screen closes either
			// way.
			if (initialHeadwear != currentHeadwear && Cosmetics.updateCosmetic(class_310.method_1551().method_53462().getId(), currentHeadwear.id())) {
				Cosmetics.obtainCosmetics(new File(field_22787.field_1697, "ucache.db"), false);
			}
			method_25419();
		}).method_46431();
		list = method_37063(new CosmeticList(field_22787, this));
	}

	@Override
	public void drawOnScreen(GuiRenderer guiRenderer, int mouseX, int mouseY) {
		// Recomputed every frame so it follows the selection: true only for an owned cosmetic that
		// differs from the one on opening.
		saveAndClose.field_22763 = Cosmetics.ownsCosmetic(currentHeadwear) && initialHeadwear != currentHeadwear;

		float x = 100;
		float y = 150;
		float width = 85;
		float height = 120;
		// The mouse position as a fraction of method_51443() is mapped from 0..1 to -1..1 and
		// scaled to -11..11 degrees; halfway gives 0.
		float rotationX = (((float)mouseY/guiRenderer.guiGraphics().method_51443())*2-1)*11;
		// Same mapping on the other axis, negated: 50 at one end, -50 at the other.
		float rotationY = (((float)mouseX/guiRenderer.guiGraphics().method_51421())*2-1)*-50;
		guiRenderer.poseStack().method_22903();
		guiRenderer.poseStack().method_46416(x, y, 100.0F);

		// 120 / 2.125 gives a scale of about 56.5.
		float scale = height/2.125F;

		guiRenderer.poseStack().method_22905(scale, scale, scale);
		guiRenderer.poseStack().method_46416(0, -1/16F, 0);
		guiRenderer.poseStack().method_49278(class_7833.field_40714.rotationDegrees(rotationX), 0, -17/16F, 0);
		guiRenderer.poseStack().method_22907(class_7833.field_40716.rotationDegrees(rotationY));
		guiRenderer.guiGraphics().method_51452();
		VersionHelper.setupForEntityInInventory( class_7833.field_40714.rotationDegrees(rotationX));
		class_8685 pl = class_310.method_1551().method_1582().method_52862(class_310.method_1551().method_53462());
		class_591<class_1657> playermodel = new class_591<>(field_22787.method_31974().method_32072(class_5602.field_27577), pl.comp_1629() == class_8685.class_7920.field_41122);
		playermodel.method_2805(true);
		playermodel.field_3448 = false;
		// Six model parts each take field_3665 from the options' method_32594 for a matching
		// class_1664 value.
		playermodel.field_3394.field_3665 = this.field_22787.field_1690.method_32594(class_1664.field_7563);
		playermodel.field_3483.field_3665 = this.field_22787.field_1690.method_32594(class_1664.field_7564);
		playermodel.field_3482.field_3665 = this.field_22787.field_1690.method_32594(class_1664.field_7566);
		playermodel.field_3479.field_3665 = this.field_22787.field_1690.method_32594(class_1664.field_7565);
		playermodel.field_3484.field_3665 = this.field_22787.field_1690.method_32594(class_1664.field_7568);
		playermodel.field_3486.field_3665 = this.field_22787.field_1690.method_32594(class_1664.field_7570);
		HatModel<class_1657> hat = new HatModel<>(currentHeadwear);
		hat.attach(playermodel);
		// Inner push, popped after the hat, so the z flip and offset apply only to the model and
		// hat; the outer push is popped last.
		guiRenderer.poseStack().method_22903();
		guiRenderer.poseStack().method_22905(1, 1, -1);
		guiRenderer.poseStack().method_46416(0, -1.5F, 0);
		class_4588 vc = guiRenderer.guiGraphics().method_51450().getBuffer(class_1921.method_23580(pl.comp_1626()));
		playermodel.method_2828(guiRenderer.poseStack(), vc, 15728880, class_4608.field_21444, 1, 1, 1, 1);
		// The hat is drawn only for a non-empty selection; the player model is drawn regardless.
		if (!Cosmetics.isEmpty(currentHeadwear)) {
			vc = guiRenderer.guiGraphics().method_51450().getBuffer(class_1921.method_23580(hat.getHat().texture()));
			hat.method_2828(guiRenderer.poseStack(), vc, 15728880, class_4608.field_21444, 1, 1, 1, 1);
		}
		guiRenderer.poseStack().method_22909();
		guiRenderer.guiGraphics().method_51452();
		class_308.method_24211();
		guiRenderer.poseStack().method_22909();
	}

	@Override
	protected void addFooter() {
		class_8667 linearlayout = this.layout.method_48996(class_8667.method_52742().method_52735(8));
		// Cancel closes through method_25419 without calling updateCosmetic.
		linearlayout.method_52736(ScreenHelper.buttonBuilder(class_2561.method_43470("Cancel"), (button) -> {
			this.method_25419();
		}).method_46431());
		linearlayout.method_52736(saveAndClose);
	}

	@Override
	protected void method_48640() {
		// The layout is arranged before the list is fitted to it with field_22789.
		this.layout.method_48222();
		this.list.method_57712(this.field_22789, this.layout);
	}

	/**
	 * Public wrappers that CosmeticList calls from createButtons to take its buttons off and put
	 * them on this screen.
	 */
	public void removeChild(class_364 e) {
		method_37066(e);
	}

	@SuppressWarnings("unchecked")
	public <T extends class_364 & class_6379> T addChild(T e)
	{
		return (T)this.method_25429(e);
	}
}

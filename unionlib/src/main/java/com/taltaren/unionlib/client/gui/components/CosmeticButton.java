/*
 * A button that shows a hat cosmetic on its own player model and tracks whether that hat is
 * equipped and owned.
 */
package com.taltaren.unionlib.client.gui.components;

import com.taltaren.unionlib.client.model.HatModel;
import com.taltaren.unionlib.supporter.CosmeticSelection;
import com.taltaren.unionlib.util.math.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.network.chat.Component;

@SuppressWarnings("deprecation")
public class CosmeticButton extends Button {

	HatModel<AvatarRenderState> hat;
	PlayerModel playerModel;
	boolean darken;
	public CosmeticButton(int x, int y, int width, int height, CosmeticSelection model, OnPress onPress) {
		super(x, y, width, height, Component.empty(), onPress, DEFAULT_NARRATION);
		Minecraft minecraft = Minecraft.getInstance();
		// The hat model is built from the given selection, which isCosmetic later compares
		// against.
		this.hat = new HatModel<>(model);
		this.playerModel = new PlayerModel(minecraft.getEntityModels().bakeLayer(ModelLayers.PLAYER), false);
		this.playerModel.head.y = 24.0f;
		hat.attach(this.playerModel);
	}
	
	public boolean isCosmetic(CosmeticSelection model, String segment) {
		if (model.isCustom()) {
			// Custom selections also need the segment colour to match. A missing colour defaults
			// to black on the hat and white on the selection, so a segment absent from both never
			// matches.
			return hat.getHat().colors().getOrDefault(segment, Color.BLACK).equals(model.colors().getOrDefault(segment, Color.WHITE)) && hat.getHat().equalsNoColor(model);
		} else return hat.getHat().equalsNoColor(model);
	}
	
	public void update(boolean isEquipped, boolean isOwned) {
		// The button for an equipped hat is disabled, and unowned hats are flagged for darkened
		// drawing.
		this.active = !isEquipped;
		this.darken = !isOwned;
	}
	
	@Override
	public void extractContents(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		float r = darken ? 1 : hat.getHat().isCustom() ? 0.7f : 0.9f;
		float g = darken ? 0.7f : hat.getHat().isCustom() ? 1 : 1;
		float b = darken ? 0.7f : hat.getHat().isCustom() ? 0.7f : 0.9f;
		float c = darken ? 0.8f : hat.getHat().isCustom() ? 1 : 1;
	}
}

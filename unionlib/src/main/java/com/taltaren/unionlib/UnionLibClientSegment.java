/*
 * Client-side hooks for the library. After Minecraft starts it builds the cosmetics state, and it
 * supplies the config screen, the inventory key mapping, the mod icon and the union menu screen.
 * It also registers three inserts: a tick poll for cosmetics, tag lines for advanced tooltips, and
 * hat drawing after a player is rendered. Only the render insert reads and writes the hat model
 * cache.
 */
package com.taltaren.unionlib;

import com.taltaren.unionlib.api.collectors.InsertCollector;
import com.taltaren.unionlib.api.collectors.MenuCollector;
import com.taltaren.unionlib.api.keymaps.KeyMappingCollector;
import com.taltaren.unionlib.client.gui.screens.config.ConfigScreen;
import com.taltaren.unionlib.client.gui.screens.inventory.UnionInventoryScreen;
import com.taltaren.unionlib.client.keybindings.KeyBindings;
import com.taltaren.unionlib.client.model.HatModel;
import com.taltaren.unionlib.insert.ClientInserts;
import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.supporter.CosmeticHandler;
import com.taltaren.unionlib.supporter.CosmeticSelection;
import com.taltaren.unionlib.supporter.Cosmetics;
import com.taltaren.unionlib.util.math.Color;
import com.taltaren.unionlib.world.inventory.UMenuType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public class UnionLibClientSegment extends ClientSegment {
    /**
     * The map holds weak keys, so an entry can drop out once its renderer is no longer referenced
     * elsewhere. Each entry is rebuilt whenever the player's hat selection differs from the cached
     * model's.
     */
    private Map<LivingEntityRenderer<?,?,?>, HatModel<?>> cosmetics = new WeakHashMap<>();

    @Override
    public void initClientAfterMinecraft(Minecraft mc) {
        // The instance is not kept, so only its constructor's effects count here.
        new Cosmetics(mc);
    }

    @Override
    public Screen getConfigScreen(Minecraft mc, Screen previousScreen) {
        return new ConfigScreen(previousScreen, UnionLib.CONFIG, Component.translatable("UnionLib Config"));
    }

    @Override
    public void setupKeymappings(KeyMappingCollector collector) {
        collector.addKeyMapping(KeyBindings.OPEN_UNION_INVENTORY);
    }

    @Override
    public void registerInserts(InsertCollector collector) {
        collector.addInsert(ClientInserts.CLIENT_TICK_BEGIN, ins -> {
            if (Minecraft.getInstance().level != null) {
                // Polls only when another player shares the level (more than one player listed)
                // and Cosmetics.shouldWePoll agrees.
                if (Minecraft.getInstance().level.players().size() > 1 && Cosmetics.shouldWePoll()) {
                    Cosmetics.pollCosmetics();
                }
            }
        });

        collector.addInsert(ClientInserts.ITEM_TOOLTIP, ins -> {
            // Needs advanced tooltips and the tags config flag. Each tag becomes a '#'-prefixed
            // line in the configured colour.
            if (ins.flags().isAdvanced()) {
                if (UnionLib.CONFIG.tags) {
                    List<Component> tags = new ArrayList<>();
                    ins.itemStack().tags().forEach(tag -> tags.add(Component.literal("#"+tag.location()).withColor(UnionLib.CONFIG.tagColor)));
                    // A stack with any data components gets its tags placed before the last
                    // existing line, so [name, extra] becomes [name, tags..., extra]. Otherwise
                    // the tags are appended.
                    if (ins.itemStack().getComponents().size() > 0)
                        ins.tooltips().addAll(ins.tooltips().size()-1, tags);
                    else
                        ins.tooltips().addAll(tags);
                }
            }
        });

        collector.addInsert(ClientInserts.LIVING_RENDER_FINISH, (ins) -> {
            if (ins.entityState() instanceof AvatarRenderState avatarrenderstate) {
                UnionLib.debug("Testing player. please delete "+(Minecraft.getInstance().level.getEntity(avatarrenderstate.id) instanceof Player));
            }
            if (ins.entityState() instanceof AvatarRenderState avatarrenderstate) {
                // The render state carries only an entity id, so the entity is looked up in the
                // client level to reach the Player and its equipment.
                Entity maybePlayer = Minecraft.getInstance().level.getEntity(avatarrenderstate.id);
                if (maybePlayer instanceof Player player && CosmeticHandler.doesPlayerNeedCosmetic(player)) {
                    CosmeticSelection hat = CosmeticHandler.getHat(player.getUUID());
                    // Because the cache key is the renderer, players with different hats drawn by
                    // the same renderer replace each other's cached model.
                    if (!cosmetics.containsKey(ins.renderer()) || !hat.equals(cosmetics.get(ins.renderer()).getHat())) {
                        cosmetics.put(ins.renderer(), new HatModel<>(hat));
                    }
                    HatModel<?> hatmodel = cosmetics.get(ins.renderer());
                    Identifier texture;
                    Color tint = Color.WHITE;
                    // A "custom" variant looks its texture up as "custom_" followed by the first
                    // segment, so segments must not be empty, and is tinted with that segment's
                    // colour; any other variant uses its own name.
                    if (hatmodel.getHat().variant().equals("custom")) {
                        String segment = hatmodel.getCosmetic().segments().get(0);
                        texture = hatmodel.getCosmetic().texture(hatmodel.getHat().variant()+"_"+segment);
                        tint = hatmodel.getHat().colors().getOrDefault(segment, tint);
                    } else {
                        texture = hatmodel.getCosmetic().texture(hatmodel.getHat().variant());
                    }
                    // Draws only when a texture was found and either the cosmetic shows over
                    // helmets or the head slot is empty.
                    if (texture != null && (hatmodel.getCosmetic().showOnHelmet() || player.getItemBySlot(EquipmentSlot.HEAD).isEmpty())) {
                        // The push/pop pair keeps pose changes made for the hat off the rest of
                        // the stack.
                        ins.poseStack().pushPose();
                        hatmodel.attach((HumanoidModel) ins.renderer().getModel());
                        // The tint is white unless a custom variant supplied a colour. It is
                        // passed as packed ARGB together with the player's light coordinates.
                        ins.submitNodeCollector().submitModel(hatmodel, ins.poseStack(), hatmodel.renderType(texture), avatarrenderstate.lightCoords, tint.toIntARGB());
                        ins.poseStack().popPose();
                    }
                }
            }
        });
    }

    @Override
    public Identifier getModIcon() { return UnionLib.Locations.UNION_BUTTON_IMAGE; }

    @Override
    public void setupMenus(MenuCollector collector) {
        // A load state that runs only on the client gets no screen for UMenuType.UNION.
        if (!ModHandler.getLoadState().runsOnlyOnClient()) {
            collector.addMenu(UMenuType.UNION, UnionInventoryScreen::new);
        }
    }
}

/*
 * This backports a sweeping damage ratio attribute on the server. Each player tick keeps an
 * ADDITION modifier on that attribute in step with EnchantmentHelper.m_44821_. During attack, the
 * attribute's value is read in place of getSweepingDamageRatio. The tick hook writes what attack
 * later reads. Both hooks leave vanilla behaviour alone unless ModHandler's load state runs on the
 * server.
 */
package com.taltaren.unionlib.mixin.sweepattr;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.util.VersionHelper;
import com.taltaren.unionlib.world.entity.ai.UAttributes;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerMixin {
    @Inject(method = "tick",at = @At("TAIL"))
    public void tick_inject(CallbackInfo ci) {
        if (!ModHandler.getLoadState().runsOnServer()) {
            return;
        }

        // The double cast through Object lets this mixin class, which doesn't extend Player, treat
        // itself as the target player.
        Player player = (Player)(Object)this;
        AttributeInstance attributeInstance = player.m_21051_((Attribute) UAttributes.MCBackport.SWEEPING_DAMAGE_RATIO.holder().m_203334_());
        // A new modifier object is built every tick from the current enchantment result. The
        // checks below compare it with what the attribute already holds.
        AttributeModifier sweepEnchantmentModifier= VersionHelper.createAttributeModifier(VersionHelper.toLoc("enchantment.sweeping_edge"), EnchantmentHelper.m_44821_(player), AttributeModifier.Operation.ADDITION);

        // A player with no instance of the attribute is skipped.
        if (attributeInstance!=null) {
            if (!attributeInstance.m_22109_(sweepEnchantmentModifier)) {
                attributeInstance.m_22118_(sweepEnchantmentModifier);
            }
            // Re-apply the modifier when the enchantment level has changed
            else if (player.m_21204_().m_22173_((Attribute) UAttributes.MCBackport.SWEEPING_DAMAGE_RATIO.holder().m_203334_(), sweepEnchantmentModifier.m_22209_()) != sweepEnchantmentModifier.m_22218_()) {
                // m_22130_ removes the modifier before m_22118_ adds it back, so the stored value
                // is replaced rather than left in place. For example, if the looked-up value is 2
                // and the new modifier gives 3, they differ and the modifier is swapped; on the
                // next tick both give 3 and nothing changes.
                attributeInstance.m_22130_(sweepEnchantmentModifier);
                attributeInstance.m_22118_(sweepEnchantmentModifier);
            }
        }
    }

    @WrapOperation(method = "attack",at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/item/enchantment/EnchantmentHelper;getSweepingDamageRatio(Lnet/minecraft/world/entity/LivingEntity;)F")
    )
    public float attack_inject(LivingEntity entity, Operation<Float> original) {
    	if (ModHandler.getLoadState().runsOnServer()) {
    		// The attribute value is used only if the entity's attribute map passes m_22171_ for
    		// the sweeping attribute. Otherwise, or off the server, the original
    		// getSweepingDamageRatio call supplies the ratio.
    		if (entity.m_21204_().m_22171_((Attribute) UAttributes.MCBackport.SWEEPING_DAMAGE_RATIO.holder().m_203334_())) {
    			return (float) entity.m_21133_((Attribute) UAttributes.MCBackport.SWEEPING_DAMAGE_RATIO.holder().m_203334_());
    		}
    	}
    	
        return original.<Float>call(entity);
    }
}

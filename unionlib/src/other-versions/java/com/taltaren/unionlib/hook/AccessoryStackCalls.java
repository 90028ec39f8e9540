/*
 * Builds attribute-modifier maps for accessory stacks and turns them into tooltip lines. A stack's
 * modifiers come from an "AccessoryAttributeModifiers" list in its tag when present, else from its
 * AccessoryItem, else an empty map. gatherAttributes then formats each modifier by its operation
 * and sign, adding player-dependent terms for the two fixed ids when a player is given.
 */
package com.taltaren.unionlib.hook;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.taltaren.unionlib.util.RegistryHelper;
import com.taltaren.unionlib.world.entity.AccessorySlot;
import com.taltaren.unionlib.world.item.AccessoryItem;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class AccessoryStackCalls {
	static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    static final UUID BASE_ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    
    /**
     * Appends a blank line, a gray header keyed by the given name, then one line per modifier; an
     * empty map adds nothing, not even the header.
     */
    protected static void gatherAttributes(ItemStack stack, @Nullable Player player, Multimap<Attribute, AttributeModifier> multimap, List<Component> tooltip, String nameOfThingDoingTheMod) {
            if (!multimap.isEmpty()) {
                tooltip.add(Component.m_237119_());
                tooltip.add(Component.m_237115_("item.modifiers."+nameOfThingDoingTheMod).m_130940_(ChatFormatting.GRAY));

                for(Map.Entry<Attribute, AttributeModifier> entry : multimap.entries()) {
                	AttributeModifier attributemodifier = entry.getValue();
                    double d0 = attributemodifier.m_22218_();
                    boolean flag = false;
                    if (player != null) {
                    	// For the two fixed ids, d0 gets player and stack terms added and flag
                    	// makes the line a total instead of a plus or take line.
                    	if (attributemodifier.m_22209_() == BASE_ATTACK_DAMAGE_UUID) {
                    		d0 += player.m_21172_(Attributes.f_22281_);
                    		d0 += (double)EnchantmentHelper.m_44833_(stack, MobType.f_21640_);
                    		flag = true;
                    	} else if (attributemodifier.m_22209_() == BASE_ATTACK_SPEED_UUID) {
                    		d0 += player.m_21172_(Attributes.f_22283_);
                    		flag = true;
                    	}
                    }

                    double d1;
                    // Multiply operations are shown as percentages, so 0.15 becomes 15; the
                    // attribute f_22278_ is scaled by ten, so 0.5 becomes 5; all others show as
                    // is.
                    if (attributemodifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE || attributemodifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                    	d1 = d0 * 100.0;
                    } else if (entry.getKey().equals(Attributes.f_22278_)) {
                    	d1 = d0 * 10.0;
                    } else {
                    	d1 = d0;
                    }

                    // Flagged lines are dark green totals; other positive amounts are blue plus
                    // lines; negatives are red take lines with the sign flipped, so -2 shows 2. A
                    // zero amount that is not flagged adds no line, though the header was already
                    // written.
                    if (flag) {
                    	tooltip.add(Component.m_237113_(" ").m_7220_(Component.m_237110_("attribute.modifier.equals." + attributemodifier.m_22217_().m_22235_(), ItemStack.f_41584_.format(d1), Component.m_237115_(entry.getKey().m_22087_()))).m_130940_(ChatFormatting.DARK_GREEN));
                    } else if (d0 > 0.0D) {
                    	tooltip.add(Component.m_237110_("attribute.modifier.plus." + attributemodifier.m_22217_().m_22235_(), ItemStack.f_41584_.format(d1), Component.m_237115_(entry.getKey().m_22087_())).m_130940_(ChatFormatting.BLUE));
                    } else if (d0 < 0.0D) {
                    	d1 *= -1.0D;
                    	tooltip.add(Component.m_237110_("attribute.modifier.take." + attributemodifier.m_22217_().m_22235_(), ItemStack.f_41584_.format(d1), Component.m_237115_(entry.getKey().m_22087_())).m_130940_(ChatFormatting.RED));
                    }
                }
            }
    }
    
    /**
     * Checks every modifier in the passed list and returns the ones whose "Slot" entry is missing or equals the given name.
     * @param accessoryAttributeModifiers
     * @param slotVar
     */
    private static Multimap<Attribute, AttributeModifier> getCustomAttributeModifiers(ListTag accessoryAttributeModifiers, String slotVar) {
    	// A HashMultimap keeps at most one copy of an identical attribute and modifier pair.
    	Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();

        for(int i = 0; i < accessoryAttributeModifiers.size(); ++i) {
           CompoundTag compoundtag = accessoryAttributeModifiers.m_128728_(i);
           // Entries with no such Slot value pass, as do entries whose Slot equals the given name.
           if (!compoundtag.m_128425_("Slot", 8) || compoundtag.m_128461_("Slot").equals(slotVar)) {
              // Entries whose attribute name is not found in the registry are skipped.
              Optional<Attribute> optional = RegistryHelper.attributes().m_6612_(ResourceLocation.m_135820_(compoundtag.m_128461_("AttributeName")));
              if (optional.isPresent()) {
                 AttributeModifier attributemodifier = AttributeModifier.m_22212_(compoundtag);
                 // Modifiers that fail to load, or whose id has either 64-bit half equal to zero,
                 // are dropped.
                 if (attributemodifier != null && attributemodifier.m_22209_().getLeastSignificantBits() != 0L && attributemodifier.m_22209_().getMostSignificantBits() != 0L) {
                    multimap.put(optional.get(), attributemodifier);
                 }
              }
           }
        }
        return multimap;
    }
    
    /**
     * Returns the custom modifiers stored in the stack's tag if there are any,
     * otherwise the ones the accessory item gives for the slot.
     * @param as the stack
     * @param slot the slot to get the attributes for
     * @return
     */
    protected static Multimap<Attribute, AttributeModifier> getAttributeModifiers(AccessoryStack as, AccessorySlot slot) {
    	Multimap<Attribute, AttributeModifier> multimap;
    	// A stored list wins over the item's own modifiers even if it yields an empty map; in this
    	// branch the slot argument is not used, only the literal "Slot".
    	if (as.self().m_41782_() && as.self().m_41783_().m_128425_("AccessoryAttributeModifiers", 9)) {
    		multimap = getCustomAttributeModifiers(as.self().m_41783_().m_128437_("AccessoryAttributeModifiers", 10), "Slot");
        } else if (as.self().m_41720_() instanceof AccessoryItem) {
        	multimap = as.getAccessory().getAttributeModifiers(slot, as.self());
        } else {
        	// An immutable empty map, so gatherAttributes writes nothing for such stacks.
        	multimap = ImmutableMultimap.of();
        }
    	
    	return multimap;
    }
    
    /**
     * Mirrors the per-slot lookup with the same order of sources, but the stored list is filtered
     * by the literal "Group" and the item is asked for the group's modifiers.
     */
    protected static Multimap<Attribute, AttributeModifier> getAttributeModifiersForGroup(AccessoryStack as, AccessorySlot.Group group) {
    	Multimap<Attribute, AttributeModifier> multimap;
    	if (as.self().m_41782_() && as.self().m_41783_().m_128425_("AccessoryAttributeModifiers", 9)) {
    		multimap = getCustomAttributeModifiers(as.self().m_41783_().m_128437_("AccessoryAttributeModifiers", 10), "Group");
        } else if (as.self().m_41720_() instanceof AccessoryItem) {
        	multimap = as.getAccessory().getAttributeModifiers(group, as.self());
        } else {
        	multimap = ImmutableMultimap.of();
        }
    	
    	return multimap;
    }
}

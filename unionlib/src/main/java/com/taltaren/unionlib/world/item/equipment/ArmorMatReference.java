package com.taltaren.unionlib.world.item.equipment;

import net.minecraft.resources.Identifier;

/**
 * Names an armor material by its id.
 */
public record ArmorMatReference(Identifier id) {
}

/*
 * Holds one static client key mapping, bound by default to the U key and grouped under a single
 * shared category translation key.
 */
package com.taltaren.unionlib.client.keybindings;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

public class KeyBindings {

    public KeyBindings() {
    }
	
    private static final String CATEGORY = "key.category.unionlib.general";
    
    // Open Union Inventory
    public static final KeyMapping OPEN_UNION_INVENTORY = new KeyMapping("key.unionlib.open_union_inventory", InputConstants.Type.KEYSYM, InputConstants.KEY_U, CATEGORY);
	
}

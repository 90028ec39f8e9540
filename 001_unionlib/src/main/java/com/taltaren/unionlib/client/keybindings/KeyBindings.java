package com.taltaren.unionlib.client.keybindings;

import net.minecraft.class_304;
import net.minecraft.class_3675;

public class KeyBindings {

    public KeyBindings() {
    }
	
    /**
     * Every binding in this class shares this single category key, so they all group together.
     */
    private static final String CATEGORY = "key.category.unionlib.general";
    
    // Open Union Inventory
    public static final class_304 OPEN_UNION_INVENTORY = new class_304("key.unionlib.open_union_inventory", class_3675.class_307.field_1668, 85, CATEGORY);
	
}

// Stand-in for Minecraft's LootTable: only the members the library calls.
package net.minecraft.world.level.storage.loot;

public class LootTable {
}

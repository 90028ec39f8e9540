// Stand-in for Minecraft's RemotePlayer: only the members the library calls.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class RemotePlayer extends Player {
}

// Stand-in for Minecraft's PiecesContainer: only the members the library calls.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.List;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public record PiecesContainer(List<StructurePiece> pieces) {
	public boolean isEmpty() {
		return pieces.isEmpty();
	}
}

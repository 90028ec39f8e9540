/*
 * Checks HatModel's text format: a three-number pose, then boxes separated by "><". Each box has
 * nine numbers, passed in the same order to the cube. A parsed hat becomes a child part of "Head".
 * Text with no box, a non-numeric pose value or a box with too few numbers is rejected with
 * IllegalArgumentException.
 */
package com.taltaren.unionlib.client.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

import org.junit.jupiter.api.Test;

class HatModelTest {

	@Test
	void parserBuildsThePoseAndBoxesUnderTheHead() {
		ModelPart root = HatModel.createBodyLayer("", "0.0, -7.0, 2><0,0,-6.0,0.0,-6.0,12.0,1.0,12.0,0.0><0,14,-4.5,-8,-4.5,9,8,9,0.5").bakeRoot();
		// An empty name argument produces a child part named "none".
		ModelPart hat = root.getChild("Head").getChild("none");
		// The pose "0.0, -7.0, 2" places the hat at y = -7 and z = 2.
		assertEquals(List.of(-7.0f, 2.0f), List.of(hat.y, hat.z));
		assertEquals(List.of(new ModelPart.Cube(0, 0, -6f, 0f, -6f, 12f, 1f, 12f, 0f), new ModelPart.Cube(0, 14, -4.5f, -8f, -4.5f, 9f, 8f, 9f, 0.5f)), hat.cubes);
		// The Head part's own cube list holds two entries.
		assertEquals(2, root.getChild("Head").cubes.size());
	}

	@Test
	void parserRejectsNoBoxABadPoseAndABadBox() {
		PartDefinition head = new MeshDefinition().getRoot();
		// The three inputs fail in turn for a missing "><" box section, the word "up" in the pose,
		// and a box with eight numbers instead of nine.
		assertThrows(IllegalArgumentException.class, () -> HatModel.DSLParser.parse("hat", "0,-7,0", head));
		assertThrows(IllegalArgumentException.class, () -> HatModel.DSLParser.parse("hat", "0,up,0><0,0,-6,0,-6,12,1,12,0", head));
		assertThrows(IllegalArgumentException.class, () -> HatModel.DSLParser.parse("hat", "0,-7,0><0,0,-6,0,-6,12,1,12", head));
	}
}

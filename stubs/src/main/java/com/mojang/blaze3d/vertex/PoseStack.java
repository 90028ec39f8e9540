// Stand-in for Mojang's PoseStack: only the members the library calls.
package com.mojang.blaze3d.vertex;

public class PoseStack {
	public void pushPose() {
	}

	public void popPose() {
	}
}

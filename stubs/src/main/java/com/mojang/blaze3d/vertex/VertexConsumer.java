// Stand-in for Mojang's VertexConsumer: only the members the library calls.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}

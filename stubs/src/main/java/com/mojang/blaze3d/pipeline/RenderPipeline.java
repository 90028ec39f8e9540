// Stand-in for Mojang's RenderPipeline: only the members the library calls.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
}

// Stand-in for Minecraft 26.1's RenderPipeline; the stand-in's drawing needs none of its settings.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
}

// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

/**
 * Empty bodies here; the real one sets OpenGL state.
 */
public class RenderSystem {
    public static void disableDepthTest() {}
    public static void enableDepthTest() {}
    public static void depthMask(boolean mask) {}
    public static void enableBlend() {}
    public static void defaultBlendFunc() {}
    public static void setShader(Supplier<ShaderInstance> shader) {}
    public static void setShaderColor(float red, float green, float blue, float alpha) {}
}

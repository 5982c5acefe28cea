// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static ShaderInstance getPositionColorShader() { return null; }
}

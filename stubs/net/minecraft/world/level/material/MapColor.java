// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor STONE = new MapColor();
    public static final MapColor DIRT = new MapColor();
}

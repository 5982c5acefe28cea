// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType();
    public static final SoundType GRAVEL = new SoundType();
    public static final SoundType GLASS = new SoundType();
    public static final SoundType BONE_BLOCK = new SoundType();
}

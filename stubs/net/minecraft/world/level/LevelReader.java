// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}

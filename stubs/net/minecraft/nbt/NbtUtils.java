// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.nbt;

import java.util.Optional;

import net.minecraft.core.BlockPos;

public class NbtUtils {
    /**
     * Writes an X/Y/Z compound; the game writes an int array.
     */
    public static Tag writeBlockPos(BlockPos pos) {
        CompoundTag tag = new CompoundTag();
        tag.putInt("X", pos.getX());
        tag.putInt("Y", pos.getY());
        tag.putInt("Z", pos.getZ());
        return tag;
    }

    public static Optional<BlockPos> readBlockPos(CompoundTag tag, String key) {
        return tag.get(key) instanceof CompoundTag pos
                ? Optional.of(new BlockPos(pos.getInt("X"), pos.getInt("Y"), pos.getInt("Z")))
                : Optional.empty();
    }
}

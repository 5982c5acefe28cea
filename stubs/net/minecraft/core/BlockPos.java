// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.core;

/**
 * A record here, while Minecraft's BlockPos is a class extending Vec3i with a mutable subclass;
 * both compare by coordinates.
 */
public record BlockPos(int x, int y, int z) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public BlockPos relative(Direction direction) { return new BlockPos(x + direction.stepX, y + direction.stepY, z + direction.stepZ); }
    public BlockPos north() { return relative(Direction.NORTH); }
    public BlockPos south() { return relative(Direction.SOUTH); }
    public BlockPos east() { return relative(Direction.EAST); }
    public BlockPos west() { return relative(Direction.WEST); }
    public BlockPos below() { return relative(Direction.DOWN); }
    public String toShortString() { return x + ", " + y + ", " + z; }
}

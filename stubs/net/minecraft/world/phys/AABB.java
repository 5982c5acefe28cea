// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Corners are stored as given, unlike the real box, which orders them so each minimum is the
 * smaller.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1); }
    public AABB move(double x, double y, double z) { return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }

    public AABB expandTowards(double x, double y, double z) {
        return new AABB(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0),
                maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0));
    }

    public boolean contains(Vec3 point) {
        return point.x() >= minX && point.x() < maxX && point.y() >= minY && point.y() < maxY && point.z() >= minZ && point.z() < maxZ;
    }
}

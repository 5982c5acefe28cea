// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public record VoxelShape(AABB bounds) {
    public boolean isEmpty() { return bounds == null; }
}

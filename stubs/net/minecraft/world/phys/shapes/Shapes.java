// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class Shapes {
    public static VoxelShape empty() { return new VoxelShape(null); }
    public static VoxelShape block() { return new VoxelShape(new AABB(0, 0, 0, 1, 1, 1)); }
}

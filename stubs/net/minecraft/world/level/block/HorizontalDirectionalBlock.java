// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class HorizontalDirectionalBlock extends Block {
    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class, Direction.NORTH);
    protected HorizontalDirectionalBlock(Properties properties) { super(properties); }
}

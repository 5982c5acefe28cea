// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.getPlayer(), context.getHand(), context.getClickedPos(), context.getClickedFace());
    }

    @Override
    public BlockPos getClickedPos() {
        BlockPos clicked = super.getClickedPos();
        return getLevel().getBlockState(clicked).canBeReplaced(this) ? clicked : clicked.relative(getClickedFace());
    }
}

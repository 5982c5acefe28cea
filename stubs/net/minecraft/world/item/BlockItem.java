// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() { return block; }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        Level level = context.getLevel();
        BlockPos pos = placeContext.getClickedPos();
        BlockState state = block.getStateForPlacement(placeContext);
        if (state == null || !level.getBlockState(pos).canBeReplaced(placeContext) || !state.canSurvive(level, pos)) {
            return InteractionResult.FAIL;
        }
        // Unlike the game, this never uses up the item, plays no sound and does not check for
        // entities in the way.
        level.setBlock(pos, state, 11);
        block.setPlacedBy(level, pos, state, context.getPlayer(), context.getItemInHand());
        return InteractionResult.SUCCESS;
    }
}

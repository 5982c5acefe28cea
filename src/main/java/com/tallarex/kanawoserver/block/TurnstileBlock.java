/*
 * A turnstile made of two blocks. Placing it sets a front half at the clicked position and a back
 * half one block further in the player's look direction, both with FACING pointing back toward the
 * player. Placement is refused when that second cell cannot be replaced. Each half turns into air
 * when the neighbour on its partner's side is no longer a turnstile, so breaking either half
 * removes the other. Each half's outline covers half its block.
 */
package com.tallarex.kanawoserver.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TurnstileBlock extends HorizontalDirectionalBlock {
	public static final MapCodec<TurnstileBlock> CODEC = simpleCodec(TurnstileBlock::new);

	@Override
	protected @NotNull MapCodec<? extends HorizontalDirectionalBlock> codec() {
		return CODEC;
	}

	/**
	 * True on the half placed by the player, false on the partner added in setPlacedBy.
	 */
	public static final BooleanProperty IS_FRONT = BooleanProperty.create("is_front");

	public TurnstileBlock(BlockBehaviour.Properties properties) {
		super(properties.strength(1.0F).mapColor(MapColor.STONE));
		this.registerDefaultState(
			this.stateDefinition
				.any()
          		.setValue(FACING, Direction.NORTH)
          		.setValue(IS_FRONT, true)
		);
	}

	/**
	 * Half-block boxes in pixels: SOUTH and NORTH split the block along x (0–8 or 8–16), EAST and
	 * WEST along z.
	 */
	private static final VoxelShape SHAPE_SOUTH = Block.box(0, 0, 0, 8, 16, 16);
	private static final VoxelShape SHAPE_NORTH = Block.box(8, 0, 0, 16, 16, 16);
	private static final VoxelShape SHAPE_EAST = Block.box(0, 0, 8, 16, 16, 16);
	private static final VoxelShape SHAPE_WEST = Block.box(0, 0, 0, 16, 16, 8);

	protected @NotNull VoxelShape getShape(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos,
			@NotNull CollisionContext context) {
		// Switches on the player's original look direction: FACING NORTH gives SOUTH, so
		// SHAPE_SOUTH covers x 0 to 8 along the full z length.
		return switch (state.getValue(FACING).getOpposite()) {
			case SOUTH -> SHAPE_SOUTH;
			case EAST -> SHAPE_EAST;
			case WEST -> SHAPE_WEST;
			default -> SHAPE_NORTH;
		};
	}

    @Override
    public @Nullable BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        BlockPos pos = context.getClickedPos();
        Level level = context.getLevel();
        Direction player_direction = context.getHorizontalDirection();
		// Tests the cell the back half will occupy, one block in the look direction; looking east
		// at (10, 64, 5) checks (11, 64, 5).
		Boolean can_place = switch (player_direction) {
			case SOUTH -> level.getBlockState(pos.south()).canBeReplaced(context);
			case EAST -> level.getBlockState(pos.east()).canBeReplaced(context);
			case WEST -> level.getBlockState(pos.west()).canBeReplaced(context);
			default -> level.getBlockState(pos.north()).canBeReplaced(context);
		};
        if (can_place) {
            // FACING is opposite to the look direction, so the front faces the player who placed
            // it.
            return defaultBlockState().setValue(FACING, player_direction.getOpposite()).setValue(IS_FRONT, true);
        }

        // ブロックの入力先が重なっているので設置できない
        return null;
    }

    @Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Without a placer the back half goes north. Flag 3 notifies neighbours and sends the
        // change to clients. The cell was already checked in getStateForPlacement.
        Direction player_direction = placer == null ? Direction.NORTH : placer.getDirection();
		switch (player_direction) {
			case SOUTH ->
				level.setBlock(pos.south(), state.setValue(IS_FRONT, false), 3);
			case EAST ->
				level.setBlock(pos.east(), state.setValue(IS_FRONT, false), 3);
			case WEST ->
				level.setBlock(pos.west(), state.setValue(IS_FRONT, false), 3);
			default ->
				level.setBlock(pos.north(), state.setValue(IS_FRONT, false), 3);
		}
    }

    // 片方のブロックが削除されたら、もう片方も消える
    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, net.minecraft.world.level.@NotNull LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Front halves look opposite FACING, back halves toward FACING. With FACING WEST, the
        // front checks east, where the back is, and the back checks west, toward the front.
        Direction direction_another = (state.getValue(IS_FRONT)) ?
                state.getValue(FACING).getOpposite() : state.getValue(FACING);
        // Only an update coming from the partner's side can remove this half; updates from any
        // other side go to the parent.
        if (direction_another == direction && !neighborState.is(this)) {
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    // 引数で渡されたブロックが存在できるかを判定する -> FRONTブロックが存在けばtrue、そうでなければbackブロックが存在すればtrue
    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Front halves never depend on their partner; only the back half needs the front to exist.
        if (state.getValue(IS_FRONT)) {
            return true;
        } else {
            // For a back half, the partner cell is one step toward FACING: FACING SOUTH checks
            // pos.south(), where the front half was placed.
            BlockPos posBack = switch (state.getValue(FACING)) {
				case SOUTH ->
					state.getValue(IS_FRONT) ? pos.north() : pos.south();
				case EAST ->
					state.getValue(IS_FRONT) ? pos.west() : pos.east();
				case WEST ->
					state.getValue(IS_FRONT) ? pos.east() : pos.west();
				default ->
					state.getValue(IS_FRONT) ? pos.south() : pos.north();
			};
            BlockState stateBack = level.getBlockState(posBack);
            return stateBack.is(this);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered for the setValue calls in the constructor and in
        // placement to work.
        builder.add(FACING, IS_FRONT);
    }

}

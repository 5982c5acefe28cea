/*
 * A thin light that attaches to a floor, ceiling or wall and faces one of four horizontal
 * directions. It records in two boolean state properties whether a matching light sits directly to
 * its left and right. Both flags are computed on placement and recomputed whenever a neighbour
 * update reaches updateShape. Its outline is a 14×2×2 pixel bar chosen by attachment face and
 * facing, and it has no collision.
 */
package com.tallarex.kanawoserver.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FluorescentLightBlock extends FaceAttachedHorizontalDirectionalBlock {
    /**
     * Rebuilds the block from its properties through the single constructor.
     */
    public static final MapCodec<FluorescentLightBlock> CODEC = simpleCodec(FluorescentLightBlock::new);
    
    public static final BooleanProperty CONNECTED_LEFT = BooleanProperty.create("connected_left");
    public static final BooleanProperty CONNECTED_RIGHT = BooleanProperty.create("connected_right");

    /**
     * Boxes are in pixels, 0 to 16; the _X bars run along the X axis from 1 to 15 and the _Z bars
     * along Z.
     */
    private static final VoxelShape CEILING_X = Block.box(1, 14, 7, 15, 16, 9);
    private static final VoxelShape FLOOR_X = Block.box(1, 0, 7, 15, 2, 9);
    private static final VoxelShape CEILING_Z = Block.box(7, 14, 1, 9, 16, 15);
    private static final VoxelShape FLOOR_Z = Block.box(7, 0, 1, 9, 2, 15);

    private static final VoxelShape WALL_NORTH = Block.box(1, 7, 14, 15, 9, 16);
    private static final VoxelShape WALL_SOUTH = Block.box(1, 7, 0, 15, 9, 2);
    private static final VoxelShape WALL_EAST = Block.box(0, 7, 1, 2, 9, 15);
    private static final VoxelShape WALL_WEST = Block.box(14, 7, 1, 16, 9, 15);

    public FluorescentLightBlock(BlockBehaviour.Properties properties) {
        // strength, glass sound and noOcclusion are set on the properties passed in, so they
        // override whatever the caller gave for those settings.
        super(properties.strength(0.3F).sound(SoundType.GLASS).noOcclusion());
        // Placement overwrites every one of these values, so the default only matters where a
        // state is created without a placement context.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(FACE, net.minecraft.world.level.block.state.properties.AttachFace.CEILING)
                .setValue(CONNECTED_LEFT, false)
                .setValue(CONNECTED_RIGHT, false));
    }

    @Override
    protected @org.jetbrains.annotations.NotNull MapCodec<? extends FaceAttachedHorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockState getStateForPlacement(net.minecraft.world.item.context.BlockPlaceContext context) {
        // The parent picks FACE and FACING from the clicked side and look direction; null means no
        // valid attachment, and placement is cancelled.
        BlockState state = super.getStateForPlacement(context);
        if (state == null) return null;
        return updateConnectionState(state, context.getLevel(), context.getClickedPos());
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, net.minecraft.world.level.@NotNull LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        BlockState updated = super.updateShape(state, direction, neighborState, level, pos, neighborPos);
        // If the parent returns a different block, for example air once the light can no longer
        // stay attached, it is passed on unchanged, since it has no FACING to read.
        return updated.is(this) ? updateConnectionState(updated, level, pos) : updated;
    }

    private BlockState updateConnectionState(BlockState state, net.minecraft.world.level.LevelAccessor level, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        // Left and right neighbours, relative to the facing direction
        Direction left = facing.getCounterClockWise();
        Direction right = facing.getClockWise();

        // Neighbours are always horizontal, even for floor and ceiling lights: facing NORTH checks
        // the block to the west (left) and to the east (right).
        BlockState leftNeighbor = level.getBlockState(pos.relative(left));
        BlockState rightNeighbor = level.getBlockState(pos.relative(right));

        boolean connectedLeft = canConnect(state, leftNeighbor);
        boolean connectedRight = canConnect(state, rightNeighbor);

        return state.setValue(CONNECTED_LEFT, connectedLeft).setValue(CONNECTED_RIGHT, connectedRight);
    }

    /**
     * A neighbour connects only if it is this block with the same FACING and FACE; a ceiling light
     * facing north next to a wall light facing north stays unconnected.
     */
    private boolean canConnect(BlockState self, BlockState neighbor) {
        if (neighbor.is(this)) {
            return neighbor.getValue(FACING) == self.getValue(FACING) &&
                   neighbor.getValue(FACE) == self.getValue(FACE);
        }
        return false;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All four properties must be registered here, or the setValue calls in the constructor
        // and updateConnectionState would fail.
        builder.add(FACING, FACE, CONNECTED_LEFT, CONNECTED_RIGHT);
    }

    @Override
    public VoxelShape getShape(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos, net.minecraft.world.phys.shapes.CollisionContext context) {
        Direction facing = state.getValue(FACING);
        net.minecraft.world.level.block.state.properties.AttachFace face = state.getValue(FACE);

        return switch (face) {
            // Facing north or south puts the bar along X, and facing east or west puts it along Z;
            // e.g. a floor light facing SOUTH gets FLOOR_X, spanning x 1 to 15.
            case FLOOR -> facing.getAxis() == Direction.Axis.Z ? FLOOR_X : FLOOR_Z;
            case CEILING -> facing.getAxis() == Direction.Axis.Z ? CEILING_X : CEILING_Z;
            // A wall bar hugs the side opposite FACING: facing NORTH gives WALL_NORTH at z 14 to
            // 16, the south edge of the block.
            case WALL -> switch (facing) {
                case EAST -> WALL_EAST;
                case WEST -> WALL_WEST;
                case SOUTH -> WALL_SOUTH;
                default -> WALL_NORTH;
            };
        };
    }

    @Override
    protected net.minecraft.world.phys.shapes.VoxelShape getCollisionShape(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos, net.minecraft.world.phys.shapes.CollisionContext context) {
        // Entities pass through the light, while getShape still supplies the outline used for
        // targeting.
        return net.minecraft.world.phys.shapes.Shapes.empty();
    }

}

/*
 * A stone-like block whose one state property is its horizontal FACING, chosen at placement so its
 * front faces the player who placed it.
 */
package com.tallarex.kanawoserver.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.MapColor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VendingMachineBlock extends HorizontalDirectionalBlock {
    /**
     * Built from the constructor by simpleCodec and returned from codec(), which
     * HorizontalDirectionalBlock leaves for subclasses to supply.
     */
    public static final MapCodec<VendingMachineBlock> CODEC = simpleCodec(VendingMachineBlock::new);

    public VendingMachineBlock(BlockBehaviour.Properties properties) {
        super(properties.strength(1.5F).mapColor(MapColor.STONE));
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected @NotNull MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    // 設置したプレイヤーの方を向く
    @Override
    public @Nullable BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        // Example: a player looking north gives getHorizontalDirection NORTH, and getOpposite
        // turns it to SOUTH, so the front points back at the player.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Declaring FACING here lets the constructor and getStateForPlacement set it; setValue on
        // an undeclared property throws.
        builder.add(FACING);
    }
}

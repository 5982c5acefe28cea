/*
 * Defines a block that owns a TeleportBlockEntity and hands each of its ticks to
 * TeleportBlockEntity.tick, so the teleport logic lives in the entity class. newBlockEntity
 * creates one entity per placed block, and getTicker links the registered entity type to that
 * static method.
 */
package com.tallarex.kanawoserver.block;

import com.tallarex.kanawoserver.block.entity.TeleportBlockEntity;
import com.tallarex.kanawoserver.registry.KanawoBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

import org.jetbrains.annotations.Nullable;

public class TeleportBlock extends Block implements EntityBlock {
    public TeleportBlock(BlockBehaviour.Properties properties) {
        // Strength and map colour are forced onto the properties the caller passes, replacing any
        // values set there.
        super(properties.strength(1.5F).mapColor(MapColor.STONE));
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TeleportBlockEntity(pos, state);
    }

    // サーバー側で毎ティック TeleportBlockEntity.tick を動かす
    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The comparison with the registered TELEPORT_BE type keeps the cast to
        // TeleportBlockEntity valid; for any other type null is returned, so nothing ticks.
        return type == KanawoBlockEntities.TELEPORT_BE.get()
                ? (tickLevel, pos, tickState, blockEntity) -> TeleportBlockEntity.tick(tickLevel, pos, tickState, (TeleportBlockEntity) blockEntity)
                : null;
    }
}

/*
 * Generates the block state and model files under the kanawoserver namespace during data
 * generation. The paving and teleport blocks and each framed light get a cube with one texture on
 * every face plus an item model. The four bone tile blocks get axis-rotated pillar states.
 */
package com.tallarex.kanawoserver.datagen;

import com.tallarex.kanawoserver.registry.KanawoBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class KanawoBlockStateProvider extends BlockStateProvider {
    public KanawoBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "kanawoserver", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // 1. パレット
        simpleBlockWithItem(KanawoBlocks.PAVING_STONE.get(), cubeAll(KanawoBlocks.PAVING_STONE.get()));
        simpleBlockWithItem(KanawoBlocks.PAVING_DIRT.get(), cubeAll(KanawoBlocks.PAVING_DIRT.get()));
        simpleBlockWithItem(KanawoBlocks.TELEPORT_BLOCK.get(), cubeAll(KanawoBlocks.TELEPORT_BLOCK.get()));
        // 2. ボーンタイル
        // RotatedPillarBlock 用の設定
        axisBlock((RotatedPillarBlock) KanawoBlocks.BONE_TILE_PLAIN.get(),
                modLoc("block/bone_tile_plain_side"),
                modLoc("block/bone_tile_plain_top"));
        // Each cast fails during data generation if the registered block is not a
        // RotatedPillarBlock; the first texture covers the sides and the second both ends along
        // the axis.
        axisBlock((RotatedPillarBlock) KanawoBlocks.BONE_TILE_CREAM.get(),
                modLoc("block/bone_tile_cream_side"),
                modLoc("block/bone_tile_cream_top"));
        axisBlock((RotatedPillarBlock) KanawoBlocks.BONE_TILE_IVORY.get(),
                modLoc("block/bone_tile_ivory_side"),
                modLoc("block/bone_tile_ivory_top"));
        axisBlock((RotatedPillarBlock) KanawoBlocks.BONE_TILE_BEIGE.get(),
                modLoc("block/bone_tile_beige_side"),
                modLoc("block/bone_tile_beige_top"));
        // 3. メタルフレーム蛍光灯
        KanawoBlocks.FRAMED_LIGHTS.forEach((color, blockReg) -> {
            // 使用するテクスチャファイルを指定（例: white_framed_light.png など）
            ResourceLocation texture = modLoc("block/" + color.getName() + "_framed_light");

            // The model is named after the block's registry path and uses a texture built from the
            // colour name, e.g. a colour named white gives block/white_framed_light.
            simpleBlockWithItem(blockReg.get(), models().cubeAll(blockReg.getId().getPath(), texture));
        });
    }
}

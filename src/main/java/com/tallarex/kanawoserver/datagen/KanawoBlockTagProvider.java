/*
 * Fills vanilla block tags for this mod's blocks during data generation. The stone paving, vending
 * machines, locker, turnstiles, teleport block, bone tiles and every framed light go in the
 * pickaxe-mineable tag. The two dirt paving blocks go in the shovel-mineable tag, and both paving
 * slabs go in the slab tag.
 */
package com.tallarex.kanawoserver.datagen;

import com.tallarex.kanawoserver.registry.KanawoBlocks;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;

public class KanawoBlockTagProvider extends BlockTagsProvider {
    public KanawoBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "kanawoserver", existingFileHelper);
    }

    /**
     * Each tag() call returns the builder for the named tag, so the framed-light loop below
     * appends to the same pickaxe tag instead of replacing it.
     */
    @Override
    protected void addTags(@NotNull HolderLookup.Provider provider) {
        // ピッケルで掘れるブロック
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(KanawoBlocks.PAVING_STONE.get())
                .add(KanawoBlocks.PAVING_STONE_SLAB.get())
                .add(KanawoBlocks.VENDING_MACHINE_PLAIN.get())
                .add(KanawoBlocks.VENDING_MACHINE_COCACOLA.get())
                .add(KanawoBlocks.VENDING_MACHINE_SUNTORY.get())
                .add(KanawoBlocks.VENDING_MACHINE_DYDO.get())
                .add(KanawoBlocks.VENDING_MACHINE_ITOUEN.get())
                .add(KanawoBlocks.VENDING_MACHINE_SUICA.get())
                .add(KanawoBlocks.VENDING_MACHINE_MAX_COFFEE.get())
                .add(KanawoBlocks.LOCKER.get())
                .add(KanawoBlocks.TURNSTILE_MK1.get())
                .add(KanawoBlocks.TURNSTILE_MK1_IC.get())
                .add(KanawoBlocks.TURNSTILE_MK2.get())
                .add(KanawoBlocks.TURNSTILE_MK2_IC.get())
                .add(KanawoBlocks.TURNSTILE_MK3.get())
                .add(KanawoBlocks.TURNSTILE_MK3_IC.get())
                .add(KanawoBlocks.TELEPORT_BLOCK.get())
                .add(KanawoBlocks.BONE_TILE_PLAIN.get())
                .add(KanawoBlocks.BONE_TILE_CREAM.get())
                .add(KanawoBlocks.BONE_TILE_IVORY.get())
                .add(KanawoBlocks.BONE_TILE_BEIGE.get());

        // シャベルで掘れるブロック
        tag(BlockTags.MINEABLE_WITH_SHOVEL)
                .add(KanawoBlocks.PAVING_DIRT.get())
                .add(KanawoBlocks.PAVING_DIRT_SLAB.get());

        // Only the slab variants go here; the full paving blocks appear in the mining tags alone.
        tag(BlockTags.SLABS)
                .add(KanawoBlocks.PAVING_STONE_SLAB.get())
                .add(KanawoBlocks.PAVING_DIRT_SLAB.get());

        // 色付き蛍光灯をまとめて登録
        KanawoBlocks.FRAMED_LIGHTS.values().forEach(blockReg -> {
            // The lights are not listed in the chain above, so this loop is what puts each one in
            // the pickaxe tag; a new colour in FRAMED_LIGHTS is picked up without a change here.
            tag(BlockTags.MINEABLE_WITH_PICKAXE).add(blockReg.get());
        });
    }
}

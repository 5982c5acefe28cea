/*
 * Item tag provider for kanawoserver that only mirrors the block slab tag onto the item slab tag,
 * so the items of blocks tagged as slabs get the item tag too.
 */
package com.tallarex.kanawoserver.datagen;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;

public class KanawoItemTagProvider extends ItemTagsProvider {
    public KanawoItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        // copy reads from the blockTags future, so that future must be the contents of the
        // provider that fills BlockTags.SLABS.
        super(output, lookupProvider, blockTags, "kanawoserver", existingFileHelper);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider provider) {
        // ハーフブロックのタグをアイテムにもコピー
        copy(BlockTags.SLABS, ItemTags.SLABS);
    }
}

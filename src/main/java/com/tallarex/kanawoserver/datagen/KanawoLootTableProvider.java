/*
 * Builds the loot table provider for data generation: create wraps one block sub-provider, and
 * that sub-provider gives each block in KanawoBlocks.BLOCKS a table that drops the block itself.
 */
package com.tallarex.kanawoserver.datagen;

import com.tallarex.kanawoserver.registry.KanawoBlocks;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class KanawoLootTableProvider {
    public static LootTableProvider create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        return new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(KanawoBlockLoot::new, LootContextParamSets.BLOCK)),
                lookupProvider);
    }

    // 全てのブロックは壊すとそのブロック自身をドロップする
    private static class KanawoBlockLoot extends BlockLootSubProvider {
        KanawoBlockLoot(HolderLookup.Provider registries) {
            // No items are marked explosion resistant, and the vanilla feature flags are used.
            super(Set.of(), FeatureFlags.VANILLA_SET, registries);
        }

        @Override
        protected void generate() {
            KanawoBlocks.BLOCKS.getEntries().forEach(block -> dropSelf(block.get()));
        }

        @Override
        protected Iterable<Block> getKnownBlocks() {
            // Must list the same blocks that generate() covers, because the base class fails with
            // an error for any known block left without a table; both methods read the same
            // register.
            return KanawoBlocks.BLOCKS.getEntries().stream().map(block -> (Block) block.get()).toList();
        }
    }
}

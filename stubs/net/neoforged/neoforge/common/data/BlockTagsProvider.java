// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.common.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;

/**
 * Extends TagsProvider, whereas NeoForge's class extends IntrinsicHolderTagsProvider.
 */
public abstract class BlockTagsProvider extends TagsProvider<Block> {
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        super(output, Registries.BLOCK, lookupProvider, modId, existingFileHelper);
    }
}

// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemTagsProvider extends TagsProvider<Item> {
    private final CompletableFuture<TagLookup<Block>> blockTags;

    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagLookup<Block>> blockTags, String modId, ExistingFileHelper existingFileHelper) {
        super(output, Registries.ITEM, lookupProvider, modId, existingFileHelper);
        this.blockTags = blockTags;
    }

    /**
     * Waits here for the block provider's run; the game defers copies instead.
     */
    protected void copy(TagKey<Block> blockTag, TagKey<Item> itemTag) { tag(itemTag).entries.addAll(blockTags.join().apply(blockTag)); }
}

// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.data.loot;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    /**
     * requiredTables is ignored here, so no missing-table check runs, unlike Minecraft.
     */
    public LootTableProvider(PackOutput output, Set<?> requiredTables, List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public void run() {
        for (SubProviderEntry entry : subProviders) {
            BlockLootSubProvider tables = entry.provider().apply(registries.join());
            tables.generate();
            for (Block block : tables.getKnownBlocks()) {
                ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
                // A known block without a table is skipped here, while Minecraft's block
                // sub-provider throws for it.
                if (tables.map.containsKey(block)) DataProvider.saveStable(tables.map.get(block), output.getOutputFolder()
                        .resolve("data/" + id.getNamespace() + "/loot_table/blocks/" + id.getPath() + ".json"));
            }
        }
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, ? extends BlockLootSubProvider> provider, Object paramSet) {}
}

// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.data.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

public abstract class BlockLootSubProvider {
    final Map<Block, JsonElement> map = new HashMap<>();

    /**
     * All three arguments are ignored, so dropSelf always adds survives_explosion, whereas
     * Minecraft leaves it off for items in the explosion-resistant set.
     */
    protected BlockLootSubProvider(Set<?> explosionResistant, Object enabledFeatures, HolderLookup.Provider registries) {}

    protected abstract void generate();

    protected abstract Iterable<Block> getKnownBlocks();

    protected void dropSelf(Block block) {
        map.put(block, JsonParser.parseString("{\"type\": \"minecraft:block\", \"pools\": [{\"rolls\": 1.0, \"entries\": [{\"type\": \"minecraft:item\", \"name\": \""
                + BuiltInRegistries.BLOCK.getKey(block) + "\"}], \"conditions\": [{\"condition\": \"minecraft:survives_explosion\"}]}]}"));
    }
}

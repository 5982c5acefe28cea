// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
    public static final Registry<Block> BLOCK = registry(Registries.BLOCK);
    public static final Registry<Item> ITEM = registry(Registries.ITEM);

    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
        // Any key gets an empty registry here; the game's set is fixed.
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>());
    }
}

// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public void register(ResourceLocation id, T value) {
        // Repeated ids overwrite here; the game's registry throws instead.
        byId.put(id, value);
        keys.put(value, id);
    }

    public T get(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(T value) { return keys.get(value); }
}

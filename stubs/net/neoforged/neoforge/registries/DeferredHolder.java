// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final ResourceLocation id;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Looks the value up by id on each call, whereas NeoForge's class binds and caches a
        // holder.
        R value = BuiltInRegistries.registry(registryKey).get(id);
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + id);
        return (T) value;
    }

    public ResourceLocation getId() { return id; }
}

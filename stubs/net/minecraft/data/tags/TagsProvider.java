// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, TagAppender> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registryKey = registryKey;
        // modId and existingFileHelper are dropped here; NeoForge's provider keeps both and uses
        // the helper to check that referenced tags exist.
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);
    protected TagAppender tag(TagKey<T> tag) { return builders.computeIfAbsent(tag, key -> new TagAppender()); }
    public CompletableFuture<TagLookup<T>> contentsGetter() { return contents; }

    /**
     * Runs synchronously here; the game's run takes a CachedOutput and returns a
     * CompletableFuture.
     */
    @Override
    public void run() {
        addTags(lookupProvider.join());
        contents.complete(tag -> builders.containsKey(tag) ? builders.get(tag).entries : List.of());
        builders.forEach((tag, appender) -> {
            JsonArray values = new JsonArray();
            appender.entries.forEach(values::add);
            JsonObject json = new JsonObject();
            json.add("values", values);
            DataProvider.saveStable(json, output.getOutputFolder().resolve("data/" + tag.location().getNamespace() + "/tags/"
                    + registryKey.location().getPath() + "/" + tag.location().getPath() + ".json"));
        });
    }

    public interface TagLookup<T> {
        List<String> apply(TagKey<T> tag);
    }

    public class TagAppender {
        final List<String> entries = new ArrayList<>();

        public TagAppender add(T value) {
            entries.add(BuiltInRegistries.registry(registryKey).getKey(value).toString());
            return this;
        }
    }
}

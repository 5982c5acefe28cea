// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider implements DataProvider {
    protected final String modid;
    private final PackOutput output;
    private final String folder;
    private final Map<ResourceLocation, ModelBuilder> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
    }

    public ModelBuilder getBuilder(String path) {
        ResourceLocation location = path.contains(":") ? ResourceLocation.parse(path) : modLoc(path);
        if (!location.getPath().contains("/")) location = ResourceLocation.fromNamespaceAndPath(location.getNamespace(), folder + "/" + location.getPath());
        return generatedModels.computeIfAbsent(location, ModelBuilder::new);
    }

    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }
    public ResourceLocation mcLoc(String name) { return ResourceLocation.withDefaultNamespace(name); }

    public ModelBuilder withExistingParent(String name, ResourceLocation parent) {
        // The parent is wrapped unchecked, whereas the real method looks it up through the
        // existing-file helper and throws when it is missing.
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile(parent));
    }

    public ModelBuilder cubeAll(String name, ResourceLocation texture) {
        return withExistingParent(name, mcLoc("block/cube_all")).texture("all", texture);
    }

    protected abstract void registerModels();

    @Override
    public void run() {
        registerModels();
        generateAll();
    }

    void generateAll() {
        generatedModels.forEach((location, model) -> DataProvider.saveStable(model.toJson(), output.getOutputFolder()
                .resolve("assets/" + location.getNamespace() + "/models/" + location.getPath() + ".json")));
    }
}

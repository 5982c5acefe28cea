// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<ResourceLocation, JsonObject> variants = new LinkedHashMap<>();

    /**
     * The existing-file helper is handed on but never consulted, so textures and parent models are
     * not checked for existence as the real providers do.
     */
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.blockModels = new BlockModelProvider(output, modid, existingFileHelper) {
            protected void registerModels() {}
        };
        this.itemModels = new ItemModelProvider(output, modid, existingFileHelper) {
            protected void registerModels() {}
        };
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() { return blockModels; }
    public ResourceLocation modLoc(String name) { return blockModels.modLoc(name); }

    public ModelFile cubeAll(Block block) {
        String name = BuiltInRegistries.BLOCK.getKey(block).getPath();
        return models().cubeAll(name, modLoc("block/" + name));
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        variant(block, "", model, 0, 0);
        itemModels.getBuilder(BuiltInRegistries.BLOCK.getKey(block).getPath()).parent(model);
    }

    public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        String name = BuiltInRegistries.BLOCK.getKey(block).getPath();
        ModelFile vertical = models().withExistingParent(name, models().mcLoc("block/cube_column")).texture("side", side).texture("end", end);
        ModelFile horizontal = models().withExistingParent(name + "_horizontal", models().mcLoc("block/cube_column_horizontal")).texture("side", side).texture("end", end);
        variant(block, "axis=x", horizontal, 90, 90);
        variant(block, "axis=y", vertical, 0, 0);
        variant(block, "axis=z", horizontal, 90, 0);
    }

    private void variant(Block block, String state, ModelFile model, int x, int y) {
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model.getLocation().toString());
        if (x != 0) variant.addProperty("x", x);
        if (y != 0) variant.addProperty("y", y);
        variants.computeIfAbsent(BuiltInRegistries.BLOCK.getKey(block), key -> new JsonObject()).add(state, variant);
    }

    @Override
    public void run() {
        registerStatesAndModels();
        variants.forEach((key, states) -> {
            JsonObject json = new JsonObject();
            json.add("variants", states);
            DataProvider.saveStable(json, output.getOutputFolder().resolve("assets/" + key.getNamespace() + "/blockstates/" + key.getPath() + ".json"));
        });
        blockModels.generateAll();
        itemModels.generateAll();
    }
}

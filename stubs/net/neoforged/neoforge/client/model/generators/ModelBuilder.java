// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class ModelBuilder extends ModelFile {
    private final JsonObject json = new JsonObject();
    private final JsonObject textures = new JsonObject();

    public ModelBuilder(ResourceLocation location) { super(location); }

    public ModelBuilder parent(ModelFile parent) {
        json.addProperty("parent", parent.getLocation().toString());
        return this;
    }

    /**
     * Textures are stored without checking that they exist, unlike the real builder, which throws
     * for a missing one.
     */
    public ModelBuilder texture(String key, ResourceLocation texture) {
        textures.addProperty(key, texture.toString());
        json.add("textures", textures);
        return this;
    }

    public JsonObject toJson() { return json; }
}

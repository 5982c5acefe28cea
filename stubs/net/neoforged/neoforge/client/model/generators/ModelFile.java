// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public abstract class ModelFile {
    private final ResourceLocation location;

    protected ModelFile(ResourceLocation location) { this.location = location; }
    /**
     * Returns the location without the existence check that NeoForge's getLocation runs first.
     */
    public ResourceLocation getLocation() { return location; }

    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) { this(ResourceLocation.parse(location)); }
        public UncheckedModelFile(ResourceLocation location) { super(location); }
    }
}

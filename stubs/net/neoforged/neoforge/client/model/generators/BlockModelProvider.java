// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockModelProvider extends ModelProvider {
    public BlockModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, "block", existingFileHelper);
    }
}

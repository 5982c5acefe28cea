// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.ResourceLocation;

public class VanillaGuiLayers {
    public static final ResourceLocation CAMERA_OVERLAYS = ResourceLocation.withDefaultNamespace("camera_overlays");
}

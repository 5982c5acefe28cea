// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    /**
     * Starts with the camera-overlays layer only, whereas the real event holds every vanilla
     * layer.
     */
    public final List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> layers = new ArrayList<>(List.of(
            Map.entry(VanillaGuiLayers.CAMERA_OVERLAYS, (guiGraphics, deltaTracker) -> {})));

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        layers.add(layers.stream().map(Map.Entry::getKey).toList().indexOf(other) + 1, Map.entry(id, layer));
    }
}

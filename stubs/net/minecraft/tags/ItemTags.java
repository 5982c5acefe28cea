// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> SLABS = new TagKey<>(Registries.ITEM, ResourceLocation.withDefaultNamespace("slabs"));
}

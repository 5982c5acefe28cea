// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = create("mineable/shovel");
    public static final TagKey<Block> SLABS = create("slabs");
    private static TagKey<Block> create(String name) { return new TagKey<>(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name)); }
}

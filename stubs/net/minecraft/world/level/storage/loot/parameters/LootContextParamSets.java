// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final Object BLOCK = new Object();
}

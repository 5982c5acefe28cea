// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {}

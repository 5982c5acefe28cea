// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

public class CustomData {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());
    private final CompoundTag tag;
    private CustomData(CompoundTag tag) { this.tag = tag; }
    public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }
    public CompoundTag copyTag() { return tag.copy(); }
}

// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {};
}

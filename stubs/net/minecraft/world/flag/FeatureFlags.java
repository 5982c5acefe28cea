// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final Object VANILLA_SET = new Object();
}

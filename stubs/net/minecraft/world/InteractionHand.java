// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}

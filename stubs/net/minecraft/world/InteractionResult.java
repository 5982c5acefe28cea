// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS, FAIL
}

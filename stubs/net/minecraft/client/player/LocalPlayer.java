// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level) { super(level); }
}

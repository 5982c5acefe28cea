// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }
}

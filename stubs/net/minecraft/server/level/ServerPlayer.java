// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.server.level;

import java.util.Set;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<?> relativeMovements, float yRot, float xRot) {
        // Ignores level; the game may change dimension.
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        return true;
    }
}

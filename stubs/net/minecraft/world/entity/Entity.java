// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private final Set<String> tags = new HashSet<>();
    private Vec3 position = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean shiftKeyDown;
    protected Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x(), position.y(), position.z()); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public float getYRot() { return yRot; }
    /**
     * Non-finite angles are stored here; the game ignores them.
     */
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public Set<String> getTags() { return tags; }
    /**
     * No 1024-tag limit here, unlike the game, where addTag then returns false.
     */
    public boolean addTag(String tag) { return tags.add(tag); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
}

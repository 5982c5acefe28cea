// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() {}; }
}

// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) { super(name, true); }
    public static BooleanProperty create(String name) { return new BooleanProperty(name); }
}

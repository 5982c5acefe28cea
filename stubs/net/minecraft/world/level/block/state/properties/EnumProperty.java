// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.level.block.state.properties;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private EnumProperty(String name, T defaultValue) { super(name, defaultValue); }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type, T defaultValue) {
        return new EnumProperty<>(name, defaultValue);
    }
}

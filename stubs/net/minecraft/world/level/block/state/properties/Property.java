// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final T defaultValue;

    protected Property(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T getDefaultValue() { return defaultValue; }
}

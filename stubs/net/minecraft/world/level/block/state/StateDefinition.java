// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S any;
    StateDefinition(S any) { this.any = any; }
    public S any() { return any; }

    public static class Builder<O, S> {
        final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> add(Property<?>... properties) {
            // Nothing is checked here; the real builder throws when a property name is repeated.
            this.properties.addAll(List.of(properties));
            return this;
        }
    }
}

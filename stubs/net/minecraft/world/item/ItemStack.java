// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()));
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(Item item) {
        this.item = item;
        this.components = new HashMap<>(item.components);
    }

    public Item getItem() { return item; }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        return components.containsKey(type) ? (T) components.get(type) : defaultValue;
    }

    /**
     * Returns nothing here, unlike the real method, which returns the component's previous value.
     */
    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
}

// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public void put(String key, Tag tag) { values.put(key, tag); }
    public void putInt(String key, int value) { values.put(key, value); }
    public Tag get(String key) { return values.get(key) instanceof Tag tag ? tag : null; }
    public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public boolean contains(String key) { return values.containsKey(key); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        // Shares nested tags with the original, unlike the game's deep copy.
        copy.values.putAll(values);
        return copy;
    }
}

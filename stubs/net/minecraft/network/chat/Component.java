// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.neoforged.fml.ModList;

public class Component {
    private static Map<String, String> language;
    private final String text;
    private final boolean translatable;
    private ChatFormatting style;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) { return new Component(text, false); }
    public static Component translatable(String key) { return new Component(key, true); }

    public Component withStyle(ChatFormatting style) {
        // A later call replaces the earlier formatting here, while Minecraft merges it into the
        // existing style, so bold then red stays bold.
        this.style = style;
        return this;
    }

    public String getString() { return translatable ? language().getOrDefault(text, text) : text; }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (var mod : ModList.get().getMods()) {
                InputStream in = Component.class.getResourceAsStream("/assets/" + mod.getModId() + "/lang/en_us.json");
                if (in != null) language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            }
        }
        return language;
    }

    @Override
    public boolean equals(Object o) { return o instanceof Component c && c.text.equals(text) && c.translatable == translatable && c.style == style; }
}

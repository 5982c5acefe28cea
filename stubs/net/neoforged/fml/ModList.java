// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModList {
    private static ModList instance;
    private final List<ModContainer> mods = new ArrayList<>();

    public static synchronized ModList get() {
        if (instance == null) instance = new ModList();
        return instance;
    }

    private ModList() {
        try {
            for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                try (InputStream in = url.openStream()) {
                    String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    // Only the first modId line and the first version line of each file are read,
                    // so a file listing several mods yields one container, and a missing key gives
                    // an empty string.
                    mods.add(new ModContainer(value(toml, "modId"), value(toml, "version")));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String value(String toml, String key) {
        Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        return matcher.find() ? matcher.group(1) : "";
    }

    public List<ModContainer> getMods() { return mods; }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return mods.stream().filter(mod -> mod.getModId().equals(modId)).findFirst();
    }
}

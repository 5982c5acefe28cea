// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR, MODSDIR;
    private static Path gameDir = Path.of("run").toAbsolutePath();

    public static void loadAbsolutePaths(Path gameDirectory) throws IOException {
        gameDir = gameDirectory.toAbsolutePath();
        Files.createDirectories(MODSDIR.get());
    }

    public Path get() { return this == GAMEDIR ? gameDir : gameDir.resolve("mods"); }
}

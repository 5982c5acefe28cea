// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR, MODSDIR;
    private static Path gameDir = Path.of("run").toAbsolutePath();

    public static void loadAbsolutePaths(Path gameDirectory) {
        gameDir = gameDirectory.toAbsolutePath();
        try {
            Files.createDirectories(MODSDIR.get());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public Path get() { return this == GAMEDIR ? gameDir : gameDir.resolve("mods"); }
}

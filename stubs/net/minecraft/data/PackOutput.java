// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.data;

import java.nio.file.Path;

public class PackOutput {
    private final Path outputFolder;
    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }
    public Path getOutputFolder() { return outputFolder; }
}

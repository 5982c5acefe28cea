// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.fml;

import net.neoforged.neoforgespi.language.IModInfo;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public class ModContainer implements IModInfo {
    private final String modId;
    private final ArtifactVersion version;

    ModContainer(String modId, String version) {
        this.modId = modId;
        this.version = new DefaultArtifactVersion(version);
    }

    /**
     * Returns the container itself, unlike the real class, which keeps a separate mod-info object.
     */
    public IModInfo getModInfo() { return this; }
    public String getModId() { return modId; }
    public ArtifactVersion getVersion() { return version; }
}

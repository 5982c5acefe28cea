// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}

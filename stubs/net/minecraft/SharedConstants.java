// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft;

public class SharedConstants {
    public static WorldVersion getCurrentVersion() { return () -> "1.21.1"; }
}

// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.fml.loading;

public class FMLLoader {
    public static boolean isProduction() { return true; }
}

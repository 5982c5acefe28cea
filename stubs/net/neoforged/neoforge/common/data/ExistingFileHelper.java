// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}

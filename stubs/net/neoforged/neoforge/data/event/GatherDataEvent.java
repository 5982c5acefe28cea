// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final DataGenerator generator;
    private final boolean client;
    private final boolean server;

    public GatherDataEvent(DataGenerator generator, boolean client, boolean server) {
        this.generator = generator;
        this.client = client;
        this.server = server;
    }

    public DataGenerator getGenerator() { return generator; }
    public ExistingFileHelper getExistingFileHelper() { return new ExistingFileHelper(); }
    /**
     * Gives an already-completed future of an empty lookup, not NeoForge's real registry lookup.
     */
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return CompletableFuture.completedFuture(new HolderLookup.Provider() {}); }
    public boolean includeClient() { return client; }
    public boolean includeServer() { return server; }
}

/*
 * Mod entry point: the loader constructs it with the mod event bus, and it attaches each registry
 * holder to that bus and listens for data generation. During data generation it adds block and
 * item model providers for client data, and loot table and tag providers for server data. The
 * static constants hold the mod id, a shared logger, the running version, the game server host and
 * the two update URLs.
 */
package com.tallarex.kanawoserver;

import com.tallarex.kanawoserver.registry.KanawoBlockEntities;
import com.tallarex.kanawoserver.registry.KanawoBlocks;
import com.tallarex.kanawoserver.registry.KanawoItems;
import com.tallarex.kanawoserver.registry.KanawoSounds;
import com.tallarex.kanawoserver.registry.KanawoTabs;
import com.tallarex.kanawoserver.registry.TomodachiItems;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import org.slf4j.Logger;

@Mod(Kanawoserver.MODID)
public class Kanawoserver {
    public static final String MODID = "kanawoserver";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Looks up this mod's own container by MODID and reads its declared version; if no container
     * is found the value falls back to "1.0.0". It is computed once, when the class is
     * initialised.
     */
    public static final String MOD_VERSION = ModList.get().getModContainerById(MODID).map(m -> m.getModInfo().getVersion().toString()).orElse("1.0.0");
    public static final String KANAWO_SERVER_IP = "game-host.example";
    /**
     * Both URLs can be overridden with JVM system properties, but they are read only once at class
     * initialisation, so a property set after that has no effect.
     */
    public static final String UPDATE_MANIFEST_URL = System.getProperty("kanawoserver.updateManifestUrl", "https://updates.game-host.example/manifest.json");
    public static final String MODS_BASE_URL = System.getProperty("kanawoserver.modsBaseUrl", "https://updates.game-host.example/files/mods/");

    public Kanawoserver(final IEventBus eventBus) {
        KanawoItems.register(eventBus);
        TomodachiItems.register(eventBus);
        KanawoBlocks.register(eventBus);
        KanawoTabs.register(eventBus);
        KanawoBlockEntities.register(eventBus);
        KanawoSounds.register(eventBus);
        // gatherData runs only when GatherDataEvent is posted on this bus, which happens in data
        // generation runs and not in normal play.
        eventBus.addListener(this::gatherData);
    }

    private void gatherData(GatherDataEvent event) {
        net.minecraft.data.DataGenerator generator = event.getGenerator();
        net.minecraft.data.PackOutput packOutput = generator.getPackOutput();
        net.neoforged.neoforge.common.data.ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        java.util.concurrent.CompletableFuture<net.minecraft.core.HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // Blockstates & models
        generator.addProvider(event.includeClient(), new com.tallarex.kanawoserver.datagen.KanawoBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new com.tallarex.kanawoserver.datagen.KanawoItemModelProvider(packOutput, existingFileHelper));

        // Loot tables
        generator.addProvider(event.includeServer(), com.tallarex.kanawoserver.datagen.KanawoLootTableProvider.create(packOutput, lookupProvider));

        // Tags
        com.tallarex.kanawoserver.datagen.KanawoBlockTagProvider blockTagsProvider = generator.addProvider(event.includeServer(), new com.tallarex.kanawoserver.datagen.KanawoBlockTagProvider(packOutput, lookupProvider, existingFileHelper));
        // Takes the block tag provider's contentsGetter, so the block tag provider must be created
        // and added first; its addProvider return value is kept for exactly this reason.
        generator.addProvider(event.includeServer(), new com.tallarex.kanawoserver.datagen.KanawoItemTagProvider(packOutput, lookupProvider, blockTagsProvider.contentsGetter(), existingFileHelper));
    }
}
